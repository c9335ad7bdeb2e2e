/*
 * Drives phone-number registration: the user enters a phone number, requests an SMS code, then
 * submits the number and the code. A successful reply whose page_jump is "1" hands the returned
 * user id to SetPasswordActivity. initView asks for the phone-state permission, which fills
 * deviceId asynchronously, and installs the phone field's watcher that shows or hides the clear
 * icon. Both server calls build a signed parameter map, send it through the shared Api client with
 * the io_main schedulers, and hand the subscription to mRxManager. A 402 reply from either call
 * sends the user to LoginActivity and closes this screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valvotra.xianjinfenqiguanjia.api.bean.RegisterEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.AndroidWorkaround;
import com.valvotra.xianjinfenqiguanjia.util.CountDownButton;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import rx.functions.Action1;

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.register_top_logo_img)
    ImageView registerTopLogoImg;
    @BindView(R.id.register_mimadegnlu_phone_edit2)
    EditText registerMimadegnluPhoneEdit2;
    @BindView(R.id.register_phone_cha_img)
    ImageView registerPhoneChaImg;
    @BindView(R.id.register_mimadegnlu_pwd_edit2)
    EditText registerMimadegnluPwdEdit2;
    @BindView(R.id.register_code_btncode)
    TextView registerCodeBtncode;
    @BindView(R.id.register_btn_next)
    TextView registerBtnNext;
    @BindView(R.id.register_yyouzhanghao_tv)
    TextView registerYyouzhanghaoTv;
    @BindView(R.id.register_bottom_xieyi_tv)
    TextView registerBottomXieyiTv;
    @BindView(R.id.register_bottom_linlayouot2)
    LinearLayout registerBottomLinlayouot2;
    /**
     * Filled by the permission callback in initView and sent as device_id with SMS requests. It
     * stays empty when the permission is refused or when a code is requested before the callback
     * arrives, and the initializer keeps it from ever being null.
     */
    private String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        if(AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        // The result arrives asynchronously, and FormatUtil.getUUID is called only on a granted
        // result; a refusal leaves deviceId empty instead of stopping the screen.
        new RxPermissions(RegisteredActivity.this).request(Manifest.permission.READ_PHONE_STATE)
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
        // Installed right after the permission request is issued, not after it completes, so
        // typing can start before deviceId is known.
        textViewListners();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    /**
     * One handler serves five views and dispatches on the view id; the binding class routes clicks
     * on each of these ids here.
     */
    @OnClick({R.id.register_phone_cha_img, R.id.register_code_btncode, R.id.register_btn_next, R.id.register_yyouzhanghao_tv, R.id.register_bottom_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_phone_cha_img:
                registerMimadegnluPhoneEdit2.setText("");
                // The hint is reset along with the text so the emptied field prompts for a phone
                // number again.
                registerMimadegnluPhoneEdit2.setHint("请输入手机号");
                break;
            case R.id.register_code_btncode:
                // Only emptiness is checked after trimming, so a blank or all-space entry is
                // rejected here and any other text, such as "123", is sent as is.
                String phonenumber = registerMimadegnluPhoneEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(phonenumber)) {
                    showShortToast("请输入手机号");
                } else {
                    sendMsg(phonenumber);
                }
                break;
            case R.id.register_btn_next:
                // The phone is checked before the code, so with both fields empty only the phone
                // prompt shows.
                String pwdphone = registerMimadegnluPhoneEdit2.getText().toString().trim();
                String codes = registerMimadegnluPwdEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(pwdphone)) {
                    showShortToast("请输入手机号");
                } else if (TextUtils.isEmpty(codes)) {
                    showShortToast("请输入验证码");
                } else {
                    myRegister(pwdphone, codes);
                }
                break;
            case R.id.register_yyouzhanghao_tv:
                // Calling finish() after starting login removes this screen from the back stack,
                // so pressing back on the login screen does not return here.
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.register_bottom_xieyi_tv:
                startActivityByIntent(new Intent(mContext, XieyiWebViewActivity.class)
                        .putExtra("xyweburl", ""));
                break;

        }
    }

    /**
     * Requests an SMS code for the phone. On a 200 reply it starts the countdown and shows the
     * server message; on 402 it moves to login; on any other code it only shows the message. A
     * null response or an error does nothing here.
     */
    private void sendMsg(String phone) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.sendSms");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", "" + AppConfig.CHANNEL_ID);
        map.put("phone", "" + phone);
        map.put("type", "2");
        // Sends whatever deviceId holds at click time, which may be the empty string.
        map.put("device_id", "" + deviceId);
        // The sign is computed from the map as filled so far, so every other parameter must be put
        // before this line and the sign key itself after it.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("注册短信发送参数:" + map);

        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSms(Api.getCacheControl(), map)
                .compose(RxSchedulers.<GetSms>io_main())
                .subscribe(new MyRxSubscriber<GetSms>(mContext, "加载中..") {
                    @Override
                    protected void _onNext(GetSms getSms) {
                        if (getSms != null) {
                            if (getSms.getRet() == 200) {
                                // The countdown starts only after a 200 reply, so a rejected
                                // request does not start it.
                                getVerificationCode();
                                showShortToast("" + getSms.getMsg());
                            } else if (getSms.getRet() == 402) {
                                showShortToast("" + getSms.getMsg());
                                startActivity(LoginActivity.class);
                                finish();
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

    /**
     * Each call builds a new CountDownButton bound to the code button with two drawables and two
     * colours and starts it at once; no reference to it is kept here.
     */
    private void getVerificationCode() {
        CountDownButton downButton = new CountDownButton();
        downButton.init(mContext, registerCodeBtncode, R.drawable.yuanjiao_img_bck18, R.drawable.yuanjiao_img_bck6
                , R.color.color_D2D2DC, R.color.color_FC5A82);
        downButton.start();
    }

    /**
     * Submits the phone and the SMS code. A 200 reply with data whose page_jump equals "1" opens
     * SetPasswordActivity with the user id under "muserid" and closes this screen. A 200 reply
     * with any other page_jump, or with no data, leaves the user here without a message.
     */
    private void myRegister(String phones, String val) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "User.subUserReg");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", "" + AppConfig.CHANNEL_ID);
        map.put("phone", "" + phones);
        map.put("code", "" + val);
        // Unlike sendMsg, registration sends the stored deviceToken preference as device_number
        // instead of deviceId.
        map.put("device_number", "" + SharedPrefsUtils.getValue("deviceToken"));
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("注册参数:" + map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestRestster(Api.getCacheControl(), map)
                .compose(RxSchedulers.<RegisterEntity>io_main())
                .subscribe(new MyRxSubscriber<RegisterEntity>(mContext, "加载中..") {
                    @Override
                    protected void _onNext(RegisterEntity registerEntity) {
                        if (registerEntity != null) {
                            if (registerEntity.getRet() == 200) {
                                if (registerEntity.getData() != null) {
                                    LogUtils.logd("用户getPage_jump：" + registerEntity.getData().getPage_jump());
                                    String userid = "" + registerEntity.getData().getUser_id();
                                    LogUtils.logd("用户id：" + userid);
                                    // The constant is on the left, so a null page_jump just fails
                                    // the comparison.
                                    if ("1".equals(registerEntity.getData().getPage_jump())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("muserid", "" + userid);
                                        startActivity(SetPasswordActivity.class, bundle);
                                        finish();
                                    }
                                }
                            } else if (registerEntity.getRet() == 402) {
                                showShortToast("" + registerEntity.getMsg());
                                startActivity(LoginActivity.class);
                                finish();
                            } else {
                                showShortToast("" + registerEntity.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                })
        );

    }

    private void textViewListners() {
        registerMimadegnluPhoneEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Non-empty text is handled after a 300 ms delay through a fresh Handler for
                    // each change, so typing five characters posts five delayed checks. Each check
                    // rereads the field instead of using s.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The field may have been cleared in the meantime.
                            registerPhoneChaImg.setVisibility(TextUtils.isEmpty(registerMimadegnluPhoneEdit2.getText()) ? View.INVISIBLE : View.VISIBLE);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 300);
                } else {
                    // When the field is empty the icon is hidden at once, with no delay.
                    registerPhoneChaImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
