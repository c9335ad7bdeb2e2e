/*
 * Verifies the user with an SMS code, reached from the forgot link when changing a login password
 * or security code. wjPwdStatus from the intent picks the server type, 4 for status 1 and 3 for
 * status 2, and both the send and the check requests use it. Tapping the countdown button sends
 * Sms.sendSms for the stored phone and starts the countdown only on a 200 reply. The activity, as
 * the button's listener, redraws the label on each tick and on finish. Next posts Sms.chkSms with
 * the entered code and, on success, opens SetNewPwdActivity with the status.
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

public class SecurityVerifySmsActivity extends BaseActivity implements CountDownButton.CountDownDelegateListener {

    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;


    /**
     * Filled by the permission callback in getmyCodes: the id from FormatUtil.getUUID if
     * READ_PHONE_STATE is granted, otherwise empty.
     */
    private String deviceId ="";
    /**
     * The same 1 or 2 value that SecurityVerifyPwdActivity passed; any other value leaves type out
     * of both requests.
     */
    private String  wjPwdStatus= "";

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
        // getExtras() is dereferenced directly, so the intent must carry extras.
        wjPwdStatus = getIntent().getExtras().getString("wjPwdStatus");
        btnCountdown.setOnCountListener(this); // 倒计时监听

    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @OnClick({R.id.unified_head_back_layout, R.id.btn_countdown, R.id.tv_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_countdown:
                // 进行倒计时
                getmyCodes();

                break;
            case R.id.tv_next:
                String smsCode = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)){
                    showShortToast("请输入验证码");
                    break;
                }
                submityCode(smsCode);
                break;
            case R.id.unified_head_back_layout:
                finish();
                break;
        }
    }


    @Override
    public void onCountDown(int seconds) {
        // Guarded so that a tick delivered while the button field is null does nothing.
        if (btnCountdown != null) {
            btnCountdown.setText(seconds + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onCountDownonFinished() {
        if (btnCountdown != null){
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void getmyCodes() {
        // 进行权限管理
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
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
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.sendSms");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", ""+ AppConfig.CHANNEL_ID);
        map.put("phone", "" + SharedPrefsUtils.getValue(AppConfig.USER_PHONE));
        // Status 1 maps to type 4 and status 2 to type 3; the same mapping is repeated in
        // submityCode and must stay in step with it.
        if ("1".equals(wjPwdStatus)){
            map.put("type", "4");
        }else if ("2".equals(wjPwdStatus)){
            map.put("type", "3");
        }
        map.put("device_id", "" + deviceId);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("安全验证短信发送参数:" + map);
        // Held in mRxManager rather than bound with bindToLife, so the clear() in onDestroy is
        // what ends this request.
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSms(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .subscribe(new MyRxSubscriber<GetSms>(mContext, "请求中..") {
                    @Override
                    protected void _onNext(GetSms getSms) {
                        if (getSms != null) {
                            if (getSms.getRet() == 200) {
                                // 倒计时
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
                })
        );
    }

    // 提交验证码， 验证成功跳转到设置新密码的界面
    private void submityCode(String mycode) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s","Sms.chkSms");
        map.put("phone",""+SharedPrefsUtils.getValue(AppConfig.USER_PHONE));
        map.put("code",""+mycode);
        if ("1".equals(wjPwdStatus)){
            map.put("type", "4");
        }else if ("2".equals(wjPwdStatus)){
            map.put("type", "3");
        }
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        // Reuses requestSecurityVerPwd with s set to Sms.chkSms. Unlike the send, it carries no
        // product_id, channel_id or device_id, and success is decided by baseRespose.success()
        // instead of a ret comparison.
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSecurityVerPwd(Api.getCacheControl(),map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext,"提交中",true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        showShortToast(""+baseRespose.msg);
                        // 校验成功之后，跳转到设置新密码界面
                        if (baseRespose.success()){
                            Bundle bundle = new Bundle();
                            bundle.putString("setStatus",""+wjPwdStatus);
                            startActivity(SetNewPwdActivity.class,bundle);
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
        // Disposes the subscriptions added through mRxManager, such as a pending SMS send, after
        // the base teardown.
        if (mRxManager!=null){
            mRxManager.clear();
        }
        finish();
    }

}
