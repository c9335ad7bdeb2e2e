/*
 * Row text is built from a fixed bank name plus the row's layout position, so position 2 shows
 * "招商银行2".
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

import java.util.List;

public class BankXuZeAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

    public BankXuZeAdapter(List data) {
        super(R.layout.bankxuz_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.bankxuz_recyclerview_item_tx, "招商银行" + helper.getLayoutPosition());
    }

}
