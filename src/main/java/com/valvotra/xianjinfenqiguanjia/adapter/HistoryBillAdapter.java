/*
 * Each bill row shows a rounded logo and four getter values: name, status name, each_also_amount
 * and expect_repay_time. These go straight into text views with no formatting, so their display
 * form comes from the entity.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class HistoryBillAdapter extends BaseQuickAdapter<TallyEntity.DataBean.ListBean,BaseViewHolder>{

    public HistoryBillAdapter() {
        super(R.layout.item_rv_history_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyEntity.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageLoaderUtils.displayRound(mContext,iv,item.getLogo());

        helper.setText(R.id.tv_bank,item.getName())
        .setText(R.id.tv_des,item.getStatusname())
        .setText(R.id.tv_loan_money,item.getEach_also_amount())
        .setText(R.id.tv_loan_riqi,item.getExpect_repay_time());
    }

}
