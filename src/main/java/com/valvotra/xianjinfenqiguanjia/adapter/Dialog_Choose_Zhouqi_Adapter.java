/*
 * Each row shows its string unchanged in qixian_layout_text; the list starts as null and is filled
 * later.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;

public class Dialog_Choose_Zhouqi_Adapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public Dialog_Choose_Zhouqi_Adapter() {
        super(R.layout.item_rv_choose_zhouqi, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.qixian_layout_text, item);
    }
}
