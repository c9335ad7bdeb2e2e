/*
 * Drives the first step of a forgot-password flow: the user enters a phone number, asks for an SMS
 * code, then submits the number and code for checking. Clicks on the back, countdown and next
 * views all land in onViewClicked, which validates the inputs and calls getmyCodes or submityCode.
 * Both methods build a parameter map, sign it with ExtralUtil.getSignByMap and send it through Api
 * on the IO scheduler, with results handled on the main thread. A successful send starts the
 * CountDownButton, whose ticks come back through the CountDownDelegateListener methods here; a
 * successful check opens SetNewPwdTwoActivity with the user id.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.GetSms;
import com.valvotra.xianjinfenqiguanjia.api.bean.UpdatePwdBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.SetNewPwdTwoActivity;
import com.valvotra.xianjinfenqiguanjia.ui.CountDownButton;
import com.valvotra.xianjinfenqiguanjia.util.AppManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import rx.functions.Action1;

public class UpdatePwdActivity extends BaseActivity implements CountDownButton.CountDownDelegateListener {


    @BindView(R.id.unified_head_back_layout)
    LinearLayout ivBack;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedTitles_tv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.upp_pwd_tv2)
    TextView uppPwdTv2;
    /**
     * Phone number input, read by both the send-code branch and the next branch of onViewClicked.
     */
    @BindView(R.id.upp_et_pwd2)
    EditText uppEtPwd2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.upp_pwd_tv)
    TextView uppPwdTv;
    /**
     * Verification code input, required before submityCode is called.
     */
    @BindView(R.id.upp_et_pwd)
    EditText uppEtPwd;
    @BindView(R.id.upp_btn_countdown)
    CountDownButton uppBtnCountdown;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Device id sent with the SMS request; set by the permission callback in getmyCodes and empty
     * until then.
     */
    private String deviceId = "";

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.update_pwd_sms;
    }

    @Override
    public void initView() {
        unifiedTitles_tv.setText("忘记密码");
        // Registers this activity so CountDownButton reports each tick to onCountDown and the end
        // to onCountDownonFinished.
        uppBtnCountdown.setOnCountListener(this);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.upp_btn_countdown, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.upp_btn_countdown:
                // Only the phone is needed to send a code; trimming makes an all-space entry count
                // as empty, which just shows a toast and sends nothing.
                String phonws = uppEtPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(phonws)) {
                    showShortToast("请输入手机号");
                    break;
                }
                getmyCodes(phonws);
                break;
            case R.id.tv_next:
                // Next needs both phone and code, checked in that order, so with both empty only
                // the phone prompt appears.
                String phones = uppEtPwd2.getText().toString().trim();
                if (TextUtils.isEmpty(phones)) {
                    showShortToast("请输入手机号");
                    break;
                }
                String code = uppEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入验证码");
                    break;
                }
                submityCode(phones, code);
                break;
        }
    }


    @Override
    public void onCountDown(int seconds) {
        if (uppBtnCountdown != null) {
            // Concatenation turns the int into text, e.g. 59 becomes "59"; the null check covers
            // ticks arriving after unbind has cleared the field.
            uppBtnCountdown.setText(seconds + "");
            uppBtnCountdown.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onCountDownonFinished() {
        if (uppBtnCountdown != null) {
            // When the countdown ends the label shows the retry text in place of the last number.
            uppBtnCountdown.setText("重新获取");
            uppBtnCountdown.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 获取验证码
     */
    private void getmyCodes(String myphone) {
        // Requests READ_PHONE_STATE; on grant deviceId takes FormatUtil.getUUID(mContext), on
        // denial it is reset to an empty string.
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    deviceId = FormatUtil.getUUID(mContext);
                } else {
                    deviceId = "";
                }
            }
        });
        // The type value "4" set here is also sent by submityCode.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.sendSms");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("phone", "" + myphone);
        map.put("type", "4");
        map.put("device_id", "" + deviceId);

        // The signature is computed over all other entries first and only then added, so the sign
        // key never feeds into its own value.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("安全验证短信发送参数:" + map);
        // The subscription is kept in mRxManager, the base class's holder for Rx subscriptions.
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSms(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new MyRxSubscriber<GetSms>(mContext, "请求中..") {
                    @Override
                    protected void _onNext(GetSms getSms) {
                        if (getSms != null) {
                            // Only ret 200 starts the countdown; every non-null response shows the
                            // server message, and a null response does nothing.
                            if (getSms.getRet() == 200) {
                                uppBtnCountdown.countDown();
                                showShortToast("" + getSms.getMsg());
                            } else if (getSms.getRet() == 402) {
                                showShortToast("" + getSms.getMsg());
                                startActivity(RegisteredActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            } else {
                                showShortToast("" + getSms.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }


    /**
     * 提交验证码
     *
     * @param phone   手机号
     * @param mycode  验证码
     */
    private void submityCode(String phone, String mycode) {
        // Unlike the send request, this map carries no product, channel or device entries; it is
        // still signed only after all other keys are set.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.chkSms");
        map.put("phone", phone + "");
        map.put("code", mycode + "");
        map.put("type", "4");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSetLoginPwd(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<UpdatePwdBean>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(UpdatePwdBean updatePwdBean) {
                        // The message is shown for any ret value; outcomes other than 200 and 402
                        // leave the user on this screen.
                        showShortToast("" + updatePwdBean.getMsg());
                        if (updatePwdBean.getRet() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("setStatus", "1");
                            // Concatenation passes a null user id as the text "null" instead of
                            // failing, but getData() itself must be non-null when ret is 200.
                            bundle.putString("myUserId", "" + updatePwdBean.getData().getUser_id());
                            startActivity(SetNewPwdTwoActivity.class, bundle);
                            // Finishing here removes this screen from the back stack, so going
                            // back from the next step skips it.
                            finish();
                        } else if (updatePwdBean.getRet() == 402) {
                            startActivity(RegisteredActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


}
