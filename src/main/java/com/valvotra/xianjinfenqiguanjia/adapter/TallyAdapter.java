/*
 * Binds entries from TallyEntity, the response of requestTallyList, into item_rv_bill rows: a
 * rounded logo image, plus name, status name, each_also_amount, term and expected repay time as
 * text.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class TallyAdapter extends BaseQuickAdapter<TallyEntity.DataBean.ListBean, BaseViewHolder> {


    public TallyAdapter() {
        super(R.layout.item_rv_bill, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TallyEntity.DataBean.ListBean item) {


        ImageView iv = helper.getView(R.id.iv);
        ImageLoaderUtils.displayRound(mContext, iv, item.getLogo());

        // setText returns the holder, which lets the calls chain; only the repay time is converted
        // with "", and the other four values go to setText unconverted.
        helper.setText(R.id.tv_bank_name, item.getName())
                .setText(R.id.tv_is_yu_qi, item.getStatus_name())
                .setText(R.id.tv_yinghuan_jine, item.getEach_also_amount())
                .setText(R.id.tv_duojiu_daoqi, item.getTerm())
                .setText(R.id.tv_huankuan_riqi, "" + item.getExpect_repay_time());

    }
}
