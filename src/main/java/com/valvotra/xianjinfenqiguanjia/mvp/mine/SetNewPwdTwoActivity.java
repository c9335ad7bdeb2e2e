/*
 * A second set-password screen that receives both the status and the user id from the intent
 * instead of reading the id from stored preferences. initView fixes the title to 设置新密码 (set new
 * password) and reads both extras. onViewClicked only requires both entries to be non-empty and
 * equal; setPwdInfo then sends a signed request whose type is always "1". The reply handling still
 * branches on the status extra: "1" clears the stored login and returns to the login screen, and
 * "2" just closes the screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.util.AppManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

public class SetNewPwdTwoActivity extends BaseActivity {

    @BindView(R.id.unified_head_title_tx)
    TextView titlesTv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.setnew_pwd_pwd_tv1)
    TextView setnewPwdPwdTv1;
    @BindView(R.id.set_new_pwd_edit)
    EditText setNewPwdEdit;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.setnew_pwd_pwd_tv2)
    TextView setnewPwdPwdTv2;
    @BindView(R.id.set_new_pwd_edit2)
    EditText setNewPwdEdit2;
    @BindView(R.id.rl_security)
    RelativeLayout rlSecurity;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Status from the "setStatus" extra; it decides only what happens after a successful reply.
     */
    private String setpwdst = "";
    /**
     * Id of the user whose password is set, from the "myUserId" extra and sent as user_id.
     */
    private String myUserId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pwd_two;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titlesTv.setText("设置新密码");
        Bundle bundle = getIntent().getExtras();
        // Both extras are read here and used later by setPwdInfo and its reply handler.
        setpwdst = bundle.getString("setStatus");
        myUserId = bundle.getString("myUserId");
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.tv_next})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.tv_next:
                String pwd1 = setNewPwdEdit.getText().toString().trim();
                String pwd2 = setNewPwdEdit2.getText().toString().trim();
                // No length check is made here: any non-empty trimmed entry passes, so "a" typed
                // twice reaches setPwdInfo.
                if (TextUtils.isEmpty(pwd1)) {
                    showShortToast("请输入新密码");
                } else if (TextUtils.isEmpty(pwd2)) {
                    showShortToast("请输入复检密码");
                } else {
                    // equals is case-sensitive, so "Abc" and "abc" count as different and produce
                    // the mismatch toast.
                    if (pwd1.equals(pwd2)) {
                        setPwdInfo(pwd1, pwd2);
                    } else {
                        showShortToast("两次输入的密码不一致");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户密码信息
     */
    private void setPwdInfo(String pwd1, String pwd2) {
        ArrayMap<String, String> mMap = new ArrayMap<>();
        mMap.put("s", "User.setUserPwd");
        mMap.put("user_id", "" + myUserId);
        mMap.put("new_pwd", "" + pwd1);
        mMap.put("confirm_pwd", "" + pwd2);
        // The type is fixed at "1" whatever setpwdst holds, so a status of "2" still sends type
        // "1".
        mMap.put("type", "1");
        // The sign covers only the entries already in the map and is added after them, so it does
        // not sign itself.
        String currentSign = ExtralUtil.getSignByMap(mMap);
        mMap.put("sign", currentSign);
        // Logs only the parameter names, keeping the password values out of the log.
        LogUtils.logd("设置登录密码参数：" + mMap.keySet());
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSecurityVerPwd(Api.getCacheControl(), mMap)
                .compose(RxSchedulers.io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(BaseRespose o) {
                        showShortToast("" + o.msg);
                        if ("200".equals(o.ret)) {
                            // The status extra decides the follow-up; the "2" branch closes the
                            // screen without storing an "issecuritypwd" flag.
                            if ("1".equals(setpwdst)) {
                                AppConfig.USER_ID = "";
                                SharedPrefsUtils.putValue("userid", "");
                                SharedPrefsUtils.putValue(AppConfig.USER_PHONE, "");
                                startActivity(LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            } else if ("2".equals(setpwdst)) {
                                SetNewPwdTwoActivity.this.closeActivity(SetNewPwdTwoActivity.this);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
