/*
 * Both texts are a fixed prefix plus the row's layout position; for position 3, the second text
 * reads "553".
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

import java.util.List;

public class HowAlsoAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public HowAlsoAdapter(List data) {
        super(R.layout.howalso_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.howalso_recycler_text1, "2017/10/0" + helper.getLayoutPosition());
        helper.setText(R.id.howalso_recycler_text2, "55" + helper.getLayoutPosition());
    }

}
