/*
 * Renders each bank card row: a rounded logo, a default marker, and card number, bank name,
 * verification text and card type. The data list starts as null and is supplied later through the
 * base adapter.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class BankCardListAdapter extends BaseQuickAdapter<BankListEntity.DataBean.ListBean, BaseViewHolder> {

    public BankCardListAdapter() {
        super(R.layout.item_rv_bank_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListEntity.DataBean.ListBean item) {
        ImageView iv = helper.getView(R.id.iv_bank_logo);
        ImageLoaderUtils.displayRound(mContext, iv, item.getBank_logo());

        String is_default = item.getIs_default();
        // "1".equals(...) also treats a null flag as not default. The else branch hides the marker
        // explicitly because recycled rows may still show it from an earlier default card.
        if ("1".equals(is_default)){
            helper.getView(R.id.tv_moren).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_moren).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_bank_card,item.getBank_card1())
                .setText(R.id.tv_bank_name,item.getBank_name())
                .setText(R.id.tv_yanzheng,item.getIs_verify_name())
                .setText(R.id.tv_card_type,item.getBank_type());
    }

}
