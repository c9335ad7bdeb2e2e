/*
 * Rows for a bank-choice dialog. A card whose is_default is "1" shows the default label and the
 * duihao_ok image. Any other value, null included, hides the label and uses duihao_no. Both
 * branches set both views, so a recycled row never keeps the previous card's state.
 */
package com.valvotra.xianjinfenqiguanjia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class Dialog_Choose_Bank_Adapter extends BaseQuickAdapter<BankListEntity.DataBean.ListBean,BaseViewHolder>{

    public Dialog_Choose_Bank_Adapter() {
        super(R.layout.item_dialog_choose_bank, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListEntity.DataBean.ListBean item) {
        int layoutPosition = helper.getLayoutPosition();

        if ("1".equals(item.getIs_default())){
            helper.setVisible(R.id.tv_is_moren,true);
            helper.setImageResource(R.id.iv_is_moren,R.mipmap.duihao_ok);
        }else{
            helper.setVisible(R.id.tv_is_moren,false);
            helper.setImageResource(R.id.iv_is_moren,R.mipmap.duihao_no);
        }
        ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);
        ImageLoaderUtils.displaySmallPhoto(mContext,iv_bank_logo,item.getBank_logo());
        // The label is the bank name followed by the short card number in brackets, so name "A"
        // and short "1234" give "A(1234)".
        helper.setText(R.id.tv_bank_info,item.getBank_name()+"("+item.getBank_card_short()+")");
    }
}
