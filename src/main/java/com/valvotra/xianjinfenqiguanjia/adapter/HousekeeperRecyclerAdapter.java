/*
 * Fills each hot-list row with a logo and six text fields from HotBean. Each value is prefixed
 * with "" to turn it into a String, so a null getter shows as the text null rather than throwing.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeeperBean;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.List;

public class HousekeeperRecyclerAdapter extends BaseQuickAdapter<HousekeeperBean.DataBean.HotBean, BaseViewHolder> {

    public HousekeeperRecyclerAdapter(List<HousekeeperBean.DataBean.HotBean> hot) {
        super(R.layout.housekeeper_recycler_item, hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousekeeperBean.DataBean.HotBean item) {
        ImageView iv = helper.getView(R.id.housekeeper_recycler_item_imageview);
        ImageLoaderUtils.displaySmallPhoto(mContext, iv, "" + item.getLogo());
        helper.setText(R.id.housekeeper_recycler_name_tv, "" + item.getLoanname());
        helper.setText(R.id.housekeeper_recycler_xianjind_tv, "" + item.getTag());
        helper.setText(R.id.housekeeper_recycler_fangkshijian_tv, "" + item.getLending_time());
        helper.setText(R.id.housekeeper_recycler_lilu_tv1, "" + item.getRate());
        // The rate type gets a fixed suffix, so a rate type of "X" displays as "X利率".
        helper.setText(R.id.housekeeper_recycler_lilu_tv2, "" + item.getRate_type() + "利率");
        helper.setText(R.id.housekeeper_recycler_shenqingrenshu_tv, "" + item.getStat_pu());
    }

}
