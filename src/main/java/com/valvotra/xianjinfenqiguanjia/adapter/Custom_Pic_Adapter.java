/*
 * Each row shows only the item's logo, loaded through ImageLoaderUtils.displaySmallPhoto into
 * iv_loan_logo. The data starts as null and is set later on the base adapter.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.CustomPicEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class Custom_Pic_Adapter extends BaseQuickAdapter<CustomPicEntity.DataBean,BaseViewHolder> {

    public Custom_Pic_Adapter() {
        super(R.layout.item_rv_cust_pic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomPicEntity.DataBean item) {
        ImageView iv_loan_logo = helper.getView(R.id.iv_loan_logo);
        ImageLoaderUtils.displaySmallPhoto(mContext,iv_loan_logo,item.getLogo());
    }



}
