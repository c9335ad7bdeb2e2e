/*
 * Shows one bound bank card and lets the user manage it or continue to bookkeeping. initView reads
 * the card id from the intent. Every onResume clears the shared "bank_id_from_one_bank_info"
 * preference and fetches the card again, so returning from the management screen shows current
 * data. The response fills the views and the fields that later clicks read. The settings icon
 * passes those fields to ManageBankCardActivity, while the item row or button opens
 * ChooseLoanPicActivity, and only while the card is unverified.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.OneBankInfo;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.ChooseLoanPicActivity;
import com.valvotra.xianjinfenqiguanjia.ui.SimpleButton;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

/**
 * 银行卡服务
 */
public class BankCardServiceActivity extends BaseActivity {
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_yanzheng)
    TextView tvYanzheng;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sb)
    SimpleButton sb;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Card record id taken from the intent extra BANK_CARD_LIST_ID. Without extras it stays null
     * and is then sent as a null id.
     */
    public String card_id;
    /**
     * Verification flag from the server, where "0" means unverified. It is null until the first
     * response, so taps on the item do nothing before the card has loaded.
     */
    public String is_verify;
    /**
     * "1" marks the default card. ManageBankCardActivity receives this "0" if the settings icon is
     * tapped before the response arrives.
     */
    public String is_default="0";
    public String logo="";
    public String bank_des="";
    public String bank_id="";
    public String bank_id_from_one_bank_info="";
    /**
     * Record id from the response, passed on as UNBIND_ID; it holds the same value as bank_id.
     */
    public String id="";
    @Override
    protected void onResume() {
        super.onResume();
        //将banid初始为空
        SharedPrefsUtils.putValue("bank_id_from_one_bank_info","");
        getmyBankCardInfo();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_service;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            card_id= extras.getString("BANK_CARD_LIST_ID");
        }
        LogUtils.logd("银行卡id:"+card_id);
    }
    @Override
    protected void updateViews(boolean isRefresh) {
    }

    private void getmyBankCardInfo() {
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("s","Bank.getBankInfo");
        // The signature covers only s and id; sign is added after it is computed.
        map.put("id",card_id);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("银行卡信息："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestOneBankInfo(Api.getCacheControl(),map)
                .compose(RxSchedulers.<OneBankInfo>io_main())
                .compose(this.<OneBankInfo>bindToLife())
                .subscribe(new RxSubscriber<OneBankInfo>(mContext, "请求银行卡信息", true) {
                    @Override
                    protected void _onNext(OneBankInfo o) {
                        if(o.getRet()==200){
                            id=o.getData().getId();
                            ImageLoaderUtils.displaySmallPhoto(mContext, ivBankLogo, o.getData().getLogo());
                            tvBankName.setText(o.getData().getBank_name());
                            tvCardType.setText(o.getData().getBank_type());
                            is_default=o.getData().getIs_default();
                            LogUtils.logd("是否默认："+is_default);
                            // Only an exact "1" shows the default tag; any other value, including
                            // null, hides it.
                            if("1".equals(is_default)){
                                tvMoren.setVisibility(View.VISIBLE);
                            }else{
                                tvMoren.setVisibility(View.GONE);
                            }
                            tvYanzheng.setText(o.getData().getIs_verify_name());
                            tv_title.setText("银行卡服务"+"("+o.getData().getIs_verify_name()+")");
                            tvBankCard.setText(o.getData().getBank_card());
                            is_verify=o.getData().getIs_verify();
                            // Unverified cards get the blue 记账 label and all others the main-color
                            // 还款 label. clickItem uses the same "0" test, so in the 还款 state the
                            // button does nothing on this screen.
                            if("0".equals(is_verify)){
                                sb.setText("记账");
                                sb.setBgColor(getResources().getColor(R.color.color_5ABDFC));
                                sb.setBorderColor(getResources().getColor(R.color.color_5ABDFC));
                            }else{
                                sb.setText("还款");
                                sb.setBgColor(getResources().getColor(R.color.main_color));
                                sb.setBorderColor(getResources().getColor(R.color.main_color));
                            }
                            //获取银行卡屏的后四位
                            String bank_card_4 = o.getData().getBank_card_short();
                            //获取是否默认，0为不是，1为是
                            is_default = o.getData().getIs_default();
                            //获取银行卡logo
                            logo = o.getData().getLogo();
                            //银行卡的描述
                            bank_des = o.getData().getBank_type()+"(尾号"+bank_card_4+")";
                            bank_id=o.getData().getId();
                            // Bank id of the card's bank, kept apart from the record id stored in
                            // bank_id.
                            bank_id_from_one_bank_info =o.getData().getBank_id();
                        }else{
                            // A server error shows the returned message and leaves every field at
                            // its earlier value.
                            showShortToast(o.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast("请求银行卡信息接口有误");
                    }
                });
    }
    @OnClick({R.id.iv_set, R.id.unified_head_back_layout, R.id.ll_item,R.id.sb})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                Bundle bundle = new Bundle();
                // These values come from the latest response, or from the field defaults if no
                // response has arrived yet.
                bundle.putString("IS_DEFAULT_BANK",is_default);
                bundle.putString("BANK_ID",bank_id);
                bundle.putString("UNBIND_ID",id);
                bundle.putString("BANK_LOGO",logo);
                bundle.putString("BANK_DES",bank_des);
                LogUtils.logd("银行卡id3:"+bank_id);
                startActivity(ManageBankCardActivity.class,bundle);
                break;
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.ll_item:
                clickItem();
                break;
                case R.id.sb:
                    clickItem();
                break;
            default:
                break;
        }
    }
    /**
     * The item row and the button share this method, so both lead to the same screen under the
     * same verification check.
     */
    private void clickItem() {
        //未验证跳转到准备资料
        if("0".equals(is_verify)){
            startActivity(ChooseLoanPicActivity.class);
            LogUtils.loge("banid1="+bank_id);
            // Stores the record id bank_id, not bank_id_from_one_bank_info, under the preference
            // key that onResume clears.
            SharedPrefsUtils.putValue("bank_id_from_one_bank_info",bank_id);
        }
    }

}
