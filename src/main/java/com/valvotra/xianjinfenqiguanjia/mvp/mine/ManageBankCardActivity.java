/*
 * Shows one bank card passed in through extras and offers two actions on it: making it the default
 * card after a confirm dialog, or opening UnbindBankCardActivity. initView reads the extras into
 * public fields, draws the logo and description, and picks which controls to show. click then
 * reuses those same fields, so initView must run before any click. Setting the default sends a
 * signed request and closes the screen on success, and every close sends "updateVal" through
 * mRxManager from onDestroy.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

/**
 * Description:管理银行卡
 */
public class ManageBankCardActivity extends BaseActivity {

    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.tv_moren_)
    TextView tvMoren_;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_jiechu)
    TextView tvJiechu;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Holds the raw "IS_DEFAULT_BANK" extra. Only the exact text "1" counts as default, so null or
     * any other value shows the card as non-default.
     */
    public String isDefaultBank;
    public String bank_id;
    /**
     * Read from the "UNBIND_ID" extra and passed on under the same key to the unbind screen.
     * Setting the default sends bank_id, not this value.
     */
    public String id;
    //银行追加内容    BANK_DES
    public String bank_des;
    //银行logo  BANK_LOGO
    public String bank_logo;



    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_bank_card;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("管理");
        isDefaultBank = getIntent().getStringExtra("IS_DEFAULT_BANK");
        bank_id = getIntent().getStringExtra("BANK_ID");
        id = getIntent().getStringExtra("UNBIND_ID");
        bank_des = getIntent().getStringExtra("BANK_DES");
        bank_logo = getIntent().getStringExtra("BANK_LOGO");

        LogUtils.logd("是否默认："+isDefaultBank+"  银行id:"+bank_id+"  银行内容："+bank_des+"  银行logo:"+bank_logo);
        ImageLoaderUtils.displaySmallPhoto(mContext,ivBankLogo,bank_logo);
        tvDes.setText(bank_des);
        // For a default card, the plain label tvMoren_ shows, and the clickable tvMoren and its
        // divider are hidden, so a card that is already default offers no way to set it again. The
        // unbind action shows in both branches.
        if ("1".equals(isDefaultBank)) {
            tvMoren_.setVisibility(View.VISIBLE);
            tvMoren.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvJiechu.setVisibility(View.VISIBLE);
        } else {
            tvMoren_.setVisibility(View.GONE);
            tvMoren.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvJiechu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.tv_moren, R.id.tv_jiechu})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.tv_moren:
                NormalDialogStyleOne();
                break;
            case R.id.tv_jiechu:
                // Passes on the four values under the same keys initView reads, so the unbind
                // screen gets exactly what this one was given.
                Bundle bundle = new Bundle();
                bundle.putString("BANK_ID", bank_id);
                bundle.putString("UNBIND_ID", id);
                bundle.putString("BANK_LOGO",bank_logo);
                bundle.putString("BANK_DES",bank_des);
                startActivity(UnbindBankCardActivity.class, bundle);
                break;
        }
    }


    //设置为默认银行卡
    private void NormalDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确定设置为默认银行卡?")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    // The right button sends the request and then dismisses the dialog. The left
                    // button only dismisses it.
                    @Override
                    public void onBtnClick() {
                        //设置为默认银行卡
                        setDefaultBanInfo();

                        dialog.dismiss();
                    }
                });
    }

    private void setDefaultBanInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bank.defaultAct");
        map.put("user_id", AppConfig.USER_ID);
        map.put("id", bank_id);
        // The sign is built from the map before "sign" is added, so it covers s, user_id and id
        // but not itself. Any field put into the map after this line is left out of the sign.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("设置默认银行卡：" + map);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestCommonData(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // On success the server message is shown and the screen closes, which runs
                        // onDestroy. A null or unsuccessful response leaves the screen open.
                        if (baseRespose != null && baseRespose.success()) {
                            showShortToast("" + baseRespose.msg);
                            closeActivity(ManageBankCardActivity.this);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, including the back button and after leaving through other
        // paths, not only after a default change. Listeners of "updateVal" get true each time.
        mRxManager.post("updateVal", true);
    }
}
