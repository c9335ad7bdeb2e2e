/*
 * Takes its strings in the constructor and shows each one unchanged in emergency_con_rcyitem_text.
 * The base adapter holds the list, so changes to it show after a notify call.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

import java.util.List;

public class EmergencyContactAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmergencyContactAdapter(List<String> mlist) {
        super(R.layout.energency_contact_rcy_item,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int i = helper.getLayoutPosition();
        helper.setText(R.id.emergency_con_rcyitem_text, item);
    }
}
