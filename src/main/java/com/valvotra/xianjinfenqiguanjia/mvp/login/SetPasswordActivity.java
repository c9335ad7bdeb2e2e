/*
 * Collects a new password twice for the user id passed in from registration, checks the two
 * entries locally, and sends them to the server. On success the returned user id is stored in
 * AppConfig and in shared preferences, and then the main screen opens. initView must read the
 * "muserid" extra before the confirm button is used, because setMypwd sends whatever muserid
 * holds.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.MainTwoActivity;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetPassword;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.setpwd_pwd_edit1)
    EditText setpwdPwdEdit1;
    @BindView(R.id.setpwd_pwd_edit2)
    EditText setpwdPwdEdit2;
    @BindView(R.id.setpwd_ok_tv)
    TextView setpwdOkTv;
    /**
     * Starts empty and is replaced in initView only when the intent carries extras.
     */
    private String muserid = "";

    @Override
    public int getLayoutId() {
        return R.layout.setpassword_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            muserid = bundle.getString("muserid");
        }

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    /**
     * The checks run in order: first entry empty, second entry empty, then mismatch, and only the
     * first failure is reported. Because both entries are trimmed, "abc" and "abc " pass as equal.
     */
    @OnClick(R.id.setpwd_ok_tv)
    public void onViewClicked() {
        String pwd1 = setpwdPwdEdit1.getText().toString().trim();
        String pwd2 = setpwdPwdEdit2.getText().toString().trim();
        if (TextUtils.isEmpty(pwd1)) {
            showShortToast("请输入密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            showShortToast("请输入确认密码");
        } else if (!pwd1.equals(pwd2)) {
            showShortToast("两次输入的密码不一致");
        } else {
            // Both values are passed even though they are equal, since the request carries new_pwd
            // and confirm_pwd as separate parameters.
            setMypwd(pwd1, pwd2);
        }
    }

    private void setMypwd(String pwd1, String pwd2) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "User.setUserPwd");
        map.put("new_pwd", "" + pwd1);
        map.put("type", "1");
        map.put("confirm_pwd", "" + pwd2);
        map.put("user_id", "" + muserid);
        // The sign covers the map as filled so far, so it must stay after all other puts.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        // only the parameter names are logged, the passwords stay out of the log
        LogUtils.logd("设置密码参数参数:" + map.keySet());

        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSetpwd(Api.getCacheControl(), map)
                .compose(RxSchedulers.<SetPassword>io_main())
                .subscribe(new MyRxSubscriber<SetPassword>(mContext, "加载中..") {
                    @Override
                    protected void _onNext(SetPassword setPassword) {
                        if (setPassword != null) {
                            if (setPassword.getRet() == 200) {
                                showShortToast("" + setPassword.getMsg());
                                // The id is stored twice, in the in-memory AppConfig.USER_ID and
                                // under the "userid" preference. finish() then removes this
                                // screen, so pressing back on the main screen does not return
                                // here.
                                AppConfig.USER_ID = "" + setPassword.getData().getUser_id();
                                SharedPrefsUtils.putValue("userid", "" + setPassword.getData().getUser_id());
                                startActivity(MainTwoActivity.class);
                                finish();
                            } else {
                                showShortToast("" + setPassword.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                })
        );

    }
}
