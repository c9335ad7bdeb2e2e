/*
 * Runs the SMS step of a security check: the user asks for a code sent to the stored phone number,
 * types it, and the server checks it before the app moves on to SetNewPwdActivity. initView reads
 * the launch extras and registers this activity as the CountDownButton's listener, so the button's
 * ticks come back through onCountDown and onCountDownonFinished. getmyCodes and submityCode each
 * build a parameter map, sign it with ExtralUtil.getSignByMap and send it through Api. The
 * countdown starts only after a successful send, and the value received as dailogSrueunBank is
 * passed on as setStatus once the check succeeds.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.GetSms;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.CountDownButton;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import rx.functions.Action1;

public class SecurityVerifySmsByBankActivity extends BaseActivity implements CountDownButton.CountDownDelegateListener {

    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;
    /**
     * Set inside the permission callback in getmyCodes: the UUID from FormatUtil when
     * READ_PHONE_STATE is granted, otherwise an empty string.
     */
    private String deviceId = "";
    /**
     * Read from the launching Intent's extras and forwarded as the setStatus extra after a
     * successful check; it keeps its empty default when no extras were passed.
     */
    private String dailogSrueunBank = "";
    private String dailogIsunBank = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_verify_sms;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("安全校验( 短信 )");
        // Extras are optional; without them both bank fields stay at their empty defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dailogSrueunBank = bundle.getString("dailogSrueunBank");
            dailogIsunBank = bundle.getString("dailogIsunBank");
        }
        // Registering here means every tick started by btnCountdown.countDown() is reported to
        // onCountDown below.
        btnCountdown.setOnCountListener(this);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.btn_countdown, R.id.unified_head_back_layout, R.id.tv_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                finish();
                break;

            case R.id.btn_countdown:
                getmyCodes();
                break;
            case R.id.tv_next:
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
                // no check request is sent.
                String smsCode = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    showShortToast("请输入验证码");
                    return;
                }
                submityCode(smsCode);
                break;
        }
    }

    @Override
    public void onCountDown(int time) {
        // The null check skips the update if the bound button is no longer available.
        if (btnCountdown != null) {
            // Shows the remaining count as the button label, e.g. a tick with time 42 displays
            // "42".
            btnCountdown.setText(time + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    public void onCountDownonFinished() {
        if (btnCountdown != null) {
            // When the count ends the label offers a new request; clicking the button again runs
            // getmyCodes.
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 获取短信验证码
     */
    private void getmyCodes() {
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            deviceId = FormatUtil.getUUID(mContext);
                        } else {
                            deviceId = "";
                        }

                    }
                });

        // Parameters for Sms.sendSms; type "3" is the same value submityCode sends, and the phone
        // number comes from shared preferences.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.sendSms");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("phone", "" + SharedPrefsUtils.getValue(AppConfig.USER_PHONE));
        map.put("type", "3");
        map.put("device_id", "" + deviceId);
        // The sign is computed before the sign entry is added, so it covers every other parameter;
        // anything put into the map after this line would not be signed.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("安全验证短信发送参数:" + map);
        // Adding the subscription to mRxManager lets onDestroy clear it.
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSms(Api.getCacheControl(), map).compose(RxSchedulers.io_main()).subscribe(new MyRxSubscriber<GetSms>(mContext, "请求中..") {
            @Override
            protected void _onNext(GetSms getSms) {
                if (getSms != null) {
                    // Only ret 200 starts the countdown; any other ret just shows the server
                    // message and leaves the button ready for another try.
                    if (getSms.getRet() == 200) {
                        btnCountdown.countDown();
                        showShortToast("" + getSms.getMsg());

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
     * 安全验证提交验证码
     *
     * @param mycode
     */
    private void submityCode(String mycode) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.chkSms");
        map.put("phone", "" + SharedPrefsUtils.getValue(AppConfig.USER_PHONE));
        map.put("code", "" + mycode);
        map.put("type", "3");
        // Signed the same way as the send request, over the action name, phone, code and type.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSecurityVerPwd(Api.getCacheControl(), map).compose(RxSchedulers.io_main()).compose(this.<BaseRespose>bindToLife()).subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                showShortToast("" + baseRespose.msg);
                // On success the next screen gets the setStatus extra and this screen finishes, so
                // going back from there does not return to the SMS step.
                if (baseRespose.success()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("setStatus", "" + dailogSrueunBank);
                    startActivity(SetNewPwdActivity.class, bundle);
                    finish();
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
        if (mRxManager != null)
            mRxManager.clear();
        finish();
    }
}
