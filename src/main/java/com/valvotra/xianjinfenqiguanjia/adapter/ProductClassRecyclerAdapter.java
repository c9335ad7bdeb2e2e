/*
 * Fills housekeeper_recycler_item rows with entries from ProductClassBean, the response of
 * requestProductClass. The logo image is loaded, then name, tag, lending time, rate, rate type and
 * the stat_pu value are written as text.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductClassBean;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class ProductClassRecyclerAdapter extends BaseQuickAdapter<ProductClassBean.DataBean.ListBean, BaseViewHolder> {
    public ProductClassRecyclerAdapter() {
        super(R.layout.housekeeper_recycler_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductClassBean.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.housekeeper_recycler_item_imageview);
        // Each value is prefixed with "" so that numbers and other types become strings for
        // setText; a null value renders as the text null.
        ImageLoaderUtils.displaySmallPhoto(mContext, iv, "" + item.getLogo());
        helper.setText(R.id.housekeeper_recycler_name_tv, "" + item.getLoanname());
        helper.setText(R.id.housekeeper_recycler_xianjind_tv, "" + item.getTag());
        helper.setText(R.id.housekeeper_recycler_fangkshijian_tv, "" + item.getLending_time());
        helper.setText(R.id.housekeeper_recycler_lilu_tv1, "" + item.getRate());
        // The rate type gets the fixed suffix 利率 appended, so a rate type of 月 displays as 月利率.
        helper.setText(R.id.housekeeper_recycler_lilu_tv2, "" + item.getRate_type() + "利率");
        helper.setText(R.id.housekeeper_recycler_shenqingrenshu_tv, "" + item.getStat_pu());
    }

}
