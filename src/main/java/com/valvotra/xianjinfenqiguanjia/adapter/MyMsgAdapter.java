/*
 * Adapter for PhotoEntity results, the type getBeautyPhoto returns, inflating item_my_msg for each
 * row; convert binds nothing, so each row shows only the layout's static content.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.PhotoEntity;

public class MyMsgAdapter extends BaseQuickAdapter<PhotoEntity.ResultsBean, BaseViewHolder> {

    public MyMsgAdapter() {
        super(R.layout.item_my_msg, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoEntity.ResultsBean item) {

    }
}
