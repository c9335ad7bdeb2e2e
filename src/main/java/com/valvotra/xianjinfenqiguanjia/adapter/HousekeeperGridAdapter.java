/*
 * One grid cell per classify entry: the logo goes through displaySmallPhoto and the name into the
 * text view. The list passed to the constructor is the one the base adapter displays, so updates
 * to it need a notify call.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeeperBean;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.List;

public class HousekeeperGridAdapter extends BaseQuickAdapter<HousekeeperBean.DataBean.ClassifyBean, BaseViewHolder> {

    public HousekeeperGridAdapter(List<HousekeeperBean.DataBean.ClassifyBean> classify) {
        super(R.layout.housekeepr_intrduct_gridview_item, classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousekeeperBean.DataBean.ClassifyBean item) {
        ImageView iv = helper.getView(R.id.housekeeper_gridview_item_imageview);
        ImageLoaderUtils.displaySmallPhoto(mContext,iv,item.getLogo());
        helper.setText(R.id.housekeeper_gridview_item_textview, item.getName());

    }

}
