/*
 * Each row's text is "提交成功" followed by the row's layout position, so the first row (position 0)
 * reads "提交成功0".
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

import java.util.List;

public class CreditProItemAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public CreditProItemAdapter(List data) {
        super(R.layout.creditpro_recy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.creditpro_recy_item_tv1, "提交成功" + helper.getLayoutPosition());
        //getLayoutPosition()为第几个 layout
    }

}
