/*
 * Draggable list adapter over a raw List given at construction, inflating zhichi_bank_item for
 * each row.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

import java.util.List;

public class ZhiBanktemAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public ZhiBanktemAdapter(List data) {
        super(R.layout.zhichi_bank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Ignores the String item: the row at layout position 2, for example, shows the fixed
        // prefix followed by 2.
        helper.setText(R.id.zhichi_bank_item_text, "招商银行" + helper.getLayoutPosition());
    }
}
