/*
 * Runs the login screen, which offers password login and SMS-code login; the two radio buttons
 * switch between them by setting myflag and swapping which layout is visible. The login button
 * reads the fields of the active mode, checks that none is empty, and passes them to myLogin.
 * myLogin builds a signed parameter map, posts it, and then opens the set-password screen, the
 * main screen or registration, depending on ret and page_jump. The code button first requests the
 * phone-state permission, which sets the shared deviceId, and then calls sendMsg; a successful
 * send starts the countdown on that button. Text watchers show each clear icon only while its
 * phone field holds text.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.MainTwoActivity;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.GetSms;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoginEntity;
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

/**
 * mContext, mRxManager, showShortToast, startActivity(Class) and startActivityByIntent are used
 * here but not declared here, so they come from BaseActivity; the generated
 * LoginActivity_ViewBinding fills the fields below.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_top_logo_img)
    ImageView loginTopLogoImg;
    @BindView(R.id.product_login_radiobutton1)
    RadioButton productLoginRadiobutton1;
    @BindView(R.id.product_login_radiobutton2)
    RadioButton productLoginRadiobutton2;
    @BindView(R.id.login_mimadegnlu_phone_edit)
    EditText loginMimadegnluPhoneEdit;
    @BindView(R.id.login_phone_cha_img)
    ImageView loginPhoneChaImg;
    @BindView(R.id.login_mimadegnlu_pwd_edit)
    EditText loginMimadegnluPwdEdit;
    @BindView(R.id.login_mimadenglu_linlayout)
    LinearLayout loginMimadengluLinlayout;
    @BindView(R.id.login_mimadegnlu_phone_edit2)
    EditText loginMimadegnluPhoneEdit2;
    @BindView(R.id.login_phone_cha_img2)
    ImageView loginPhoneChaImg2;
    @BindView(R.id.login_mimadegnlu_pwd_edit2)
    EditText loginMimadegnluPwdEdit2;
    @BindView(R.id.login_code_btncode)
    TextView loginCodeBtncode;
    @BindView(R.id.login_duanxindenglu_linlayout)
    LinearLayout loginDuanxindengluLinlayout;
    @BindView(R.id.login_btn_denglu)
    TextView loginBtnDenglu;
    @BindView(R.id.login_btn_zhuce)
    TextView loginBtnZhuce;
    @BindView(R.id.login_btn_wangjimima)
    LinearLayout loginBtnWangjimima;
    @BindView(R.id.login_bottom_linlayouot)
    TextView loginBottomLinlayouot;
    /**
     * Login mode: 1 is password login and 2 is SMS-code login; the screen starts in password mode.
     * It is set by the radio buttons and read by the login button, which does nothing for any
     * other value.
     */
    private int myflag = 1;
    /**
     * Set by the permission callbacks to FormatUtil.getUUID when READ_PHONE_STATE is granted, or
     * else to an empty string; only sendMsg sends it, as device_id.
     */
    private String deviceId = "";

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void initView() {
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
        textViewListners();
        // The result arrives asynchronously, so deviceId stays empty until this callback runs, and
        // a denial leaves it empty.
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
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * A single handler serves all nine bound views, and each case is picked by view id.
     */
    @OnClick({R.id.login_btn_wangjimima, R.id.login_btn_zhuce, R.id.login_phone_cha_img,
            R.id.login_btn_denglu, R.id.login_code_btncode,
            R.id.product_login_radiobutton1, R.id.product_login_radiobutton2,
            R.id.login_phone_cha_img2,R.id.login_bottom_linlayouot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_cha_img:
                loginMimadegnluPhoneEdit.setText("");
                loginMimadegnluPhoneEdit.setHint("请输入手机号");
                break;
            case R.id.login_btn_denglu:
                // Only the fields of the active mode are read, so text left in the hidden layout
                // is ignored.
                switch (myflag) {
                    //密码登录
                    case 1:
                        String pwdphone = loginMimadegnluPhoneEdit.getText().toString().trim();
                        String pwd = loginMimadegnluPwdEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(pwdphone)) {
                            showShortToast("请输入手机号");
                        } else if (TextUtils.isEmpty(pwd)) {
                            showShortToast("请输入密码");
                        } else {
                            // The second argument becomes the logintype parameter: "pwd" here and
                            // "sms" in the code branch below.
                            myLogin(pwdphone, "pwd", pwd);
                        }
                        break;
                    //验证码登录
                    case 2:
                        String yzmphone = loginMimadegnluPhoneEdit2.getText().toString().trim();
                        String mcode = loginMimadegnluPwdEdit2.getText().toString().trim();
                        if (TextUtils.isEmpty(yzmphone)) {
                            showShortToast("请输入手机号");
                        } else if (TextUtils.isEmpty(mcode)) {
                            showShortToast("请输入验证码");
                        } else {
                            myLogin(yzmphone, "sms", mcode);
                        }
                        break;
                }
                break;
            case R.id.login_btn_zhuce:
                // Registration replaces this screen with finish, whereas forgot-password opens on
                // top and leaves this screen on the back stack.
                startActivity(RegisteredActivity.class);
                finish();
                break;
            case R.id.login_btn_wangjimima:
                startActivity(UpdatePwdActivity.class);
                break;
            case R.id.product_login_radiobutton1:
                // Switching modes clears only the phone field of the layout now shown; its other
                // field and the hidden layout keep their text.
                myflag = 1;
                loginMimadengluLinlayout.setVisibility(View.VISIBLE);
                loginDuanxindengluLinlayout.setVisibility(View.GONE);
                loginMimadegnluPhoneEdit.setText("");
                break;
            case R.id.product_login_radiobutton2:
                myflag = 2;
                loginDuanxindengluLinlayout.setVisibility(View.VISIBLE);
                loginMimadengluLinlayout.setVisibility(View.GONE);
                loginMimadegnluPhoneEdit2.setText("");
                break;
            case R.id.login_code_btncode:
                // Declared final so that the permission callback can read it; the number is taken
                // at click time, so changes made while the permission dialog is open are not sent.
                final String phonenumber = loginMimadegnluPhoneEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(phonenumber)) {
                    showShortToast("请输入手机号");
                } else {
                    // Repeats the permission request made in initView; the code is sent once its
                    // result has updated deviceId.
                    new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        deviceId = FormatUtil.getUUID(mContext);
                                    } else {
                                        deviceId = "";
                                    }
                                    // The send runs whether or not permission was granted; a
                                    // denial only means device_id goes out empty.
                                    sendMsg(phonenumber);
                                }
                            });
                }
                break;
            case R.id.login_phone_cha_img2:
                loginMimadegnluPhoneEdit2.setText("");
                loginMimadegnluPhoneEdit2.setHint("请输入手机号");
                break;
            case R.id.login_bottom_linlayouot:
                //点击协议
                startActivityByIntent(new Intent(mContext, XieyiWebViewActivity.class)
                        .putExtra("xyweburl",""));
                break;
        }
    }

    /**
     * 发送短信
     *
     * @param phone 手机号
     */
    private void sendMsg(String phone) {
        // The signature is computed over the map before "sign" itself is added, so it covers every
        // other entry, and the sign key is appended last.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Sms.sendSms");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("phone", phone + "");
        map.put("type", "1");
        map.put("device_id", deviceId + "");

        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("登录短信发送参数:" + map);

        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSms(Api.getCacheControl(), map)
                .compose(RxSchedulers.<GetSms>io_main())
                .subscribe(new MyRxSubscriber<GetSms>(mContext, "加载中..") {
                    @Override
                    protected void _onNext(GetSms getSms) {
                        // For ret 200 the countdown starts and the server message is shown; for
                        // 402 the message is shown and registration replaces this screen; any
                        // other code only shows the message. A null body does nothing.
                        if (getSms != null) {
                            if (getSms.getRet() == 200) {
                                getVerificationCode();    //执行获取验证码倒计时
                                showShortToast("" + getSms.getMsg());
                            } else if (getSms.getRet() == 402) {
                                showShortToast("" + getSms.getMsg());
                                //跳转注册页面
                                startActivity(RegisteredActivity.class);
                                finish();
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
     * 登录
     *
     * @param phones      手机号
     * @param mlogintype  登录方式
     * @param val         密码/验证码
     */
    private void myLogin(String phones, String mlogintype, String val) {
        // This uses the same signing order as sendMsg, but device_number is the stored
        // "deviceToken" preference rather than deviceId, and the log prints only the keys.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "User.subUserLogin");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID + "");
        map.put("phone", phones + "");
        map.put("value", val + "");
        map.put("device_number", SharedPrefsUtils.getValue("deviceToken") + "");
        map.put("logintype", mlogintype + "");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("登录参数:" + map.keySet());
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestLogin(Api.getCacheControl(), map)
                .compose(RxSchedulers.<LoginEntity>io_main())
                .subscribe(new MyRxSubscriber<LoginEntity>(mContext,
                        "加载中..") {
                    @Override
                    protected void _onNext(LoginEntity loginEntity) {
                        // With ret 200 the result depends on page_jump. If data is null, or
                        // page_jump is neither "0" nor "1", nothing happens and the user stays on
                        // this screen.
                        if (loginEntity != null) {
                            if (loginEntity.getRet() == 200) {
                                if (loginEntity.getData() != null) {
                                    LogUtils.logd("登录用户id:" + loginEntity.getData().getUser_id());
                                    showShortToast("" + loginEntity.getMsg());
                                    String userid = loginEntity.getData().getUser_id();
                                    //0：跳转到首页；1：跳转到设置密码页面
                                    if ("1".equals(loginEntity.getData().getPage_jump())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("muserid", "" + userid);  //userid
                                        Intent intent = new Intent(LoginActivity.this,
                                                SetPasswordActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                        // Called right after startActivity and finish, so the
                                        // slide animation applies to this switch of screens.
                                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    } else if ("0".equals(loginEntity.getData().getPage_jump())) {
                                        AppConfig.USER_ID = userid + "";
                                        LogUtils.logd("登录用户AppConfig.USER_ID:" + AppConfig.USER_ID);
                                        SharedPrefsUtils.putValue("userid", userid + "");
                                        //登录成功跳转到首页
                                        Intent intent = new Intent(LoginActivity.this,MainTwoActivity.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    }
                                }
                            } else if (loginEntity.getRet() == 402) {
                                showShortToast("" + loginEntity.getMsg());
                                //跳转注册页面
                                startActivity(RegisteredActivity.class);
                                finish();
                            } else {
                                showShortToast("" + loginEntity.getMsg());
                            }
                        }
                    }

                    // A failed login is only logged here, and the form keeps its contents.
                    @Override
                    protected void _onError(String message) {
                        LogUtils.logd("" + message);
                    }
                }));
    }

    /**
     * 验证码按钮倒计时
     */
    private void getVerificationCode() {
        // A new CountDownButton is made for each successful send; it drives loginCodeBtncode with
        // the two background drawables and the two text colours passed in.
        CountDownButton downButton = new CountDownButton();
        downButton.init(mContext, loginCodeBtncode,
                R.drawable.yuanjiao_img_bck18,
                R.drawable.yuanjiao_img_bck6,
                R.color.color_D2D2DC,
                R.color.color_FC5A82
        );
        downButton.start();
    }

    /**
     * Both watchers follow one pattern. When an edit leaves text in the field, the icon check is
     * deferred by 300 ms and then re-reads the field. When an edit empties the field, the icon is
     * hidden at once. Each non-empty edit posts its own delayed check.
     */
    private void textViewListners() {
        loginMimadegnluPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // A Handler built without a Looper uses the current thread's looper, and text
                    // watchers run on the main thread. Returning false lets the Handler fall back
                    // to its own handleMessage, which does nothing here.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            // The field may have been cleared in the meantime.
                            loginPhoneChaImg.setVisibility(TextUtils.isEmpty(loginMimadegnluPhoneEdit.getText()) ? View.INVISIBLE : View.VISIBLE);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 300);
                } else {
                    loginPhoneChaImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        loginMimadegnluPhoneEdit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    // Mirrors the first watcher for the SMS layout's phone field and
                    // loginPhoneChaImg2, and it also re-reads the field when the delay ends.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message message) {
                            loginPhoneChaImg2.setVisibility(TextUtils.isEmpty(loginMimadegnluPhoneEdit2.getText()) ? View.INVISIBLE : View.VISIBLE);
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 300);
                } else {
                    loginPhoneChaImg2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

}
