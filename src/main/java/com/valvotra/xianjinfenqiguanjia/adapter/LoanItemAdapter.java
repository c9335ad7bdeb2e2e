/*
 * Builds each loan product row from HotProdBean. The logo goes through displaySmallPhoto2 with two
 * mipmap resources, and six text fields are filled. The "" + prefix turns each value into a
 * String, and the rate type gets "利率" appended.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoanBean;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.List;

public class LoanItemAdapter extends BaseItemDraggableAdapter<LoanBean.DataBean.HotProdBean, BaseViewHolder> {

    public LoanItemAdapter(List data) {
        super(R.layout.loan_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanBean.DataBean.HotProdBean item) {
        ImageView mimgview = helper.getView(R.id.loan_rcy_item_imageview);
        ImageLoaderUtils.displaySmallPhoto2(mContext, mimgview, "" + item.getLogo(),R.mipmap.zhanweitu_prci84mg,R.mipmap.zhanweitu_error_i84mg);
        helper.setText(R.id.loan_rcy_item_title_tx, "" + item.getLoanname());
        helper.setText(R.id.loan_rcy_item_edu_tx, "" + item.getTag());
        helper.setText(R.id.loan_rcy_item_numberapp_tx, "" + item.getStat_pu());
        helper.setText(R.id.loan_rcy_item_loanamount_tx, "" + item.getMoney_str());
        helper.setText(R.id.loan_rcy_item_rate_tx, "" + item.getRate());
        helper.setText(R.id.loan_rcy_item_ratetype_tx, "" + item.getRate_type() + "利率");
    }

}
