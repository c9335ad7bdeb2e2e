/*
 * One screen serves two flows, chosen by the "setStatus" extra: "1" sets a login password of 6 to
 * 12 characters (设置密码, set password), and "2" sets a six-digit security code (设置安全码). initView
 * reads the extra into setpwdst and adapts the title, hints, labels, length filters and keyboard
 * type. onViewClicked validates the two entries and, when they match, setPwdInfo sends a signed
 * request. On a successful reply the password flow clears the stored login and returns to the
 * login screen, while the security-code flow records that a code now exists and closes. setpwdst
 * is the shared state every one of these steps branches on.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.InputFilter;
import android.text.InputType;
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

public class SetNewPwdActivity extends BaseActivity {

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
     * Flow selector from the intent; it stays "" when there are no extras, and then none of the
     * "1"/"2" branches below match.
     */
    private String setpwdst = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null for a missing key; the comparisons below put the constant
            // first, so a null status simply matches neither flow instead of throwing.
            setpwdst = bundle.getString("setStatus");
        }
        if ("1".equals(setpwdst)) {
            titlesTv.setText("设置密码");
            setNewPwdEdit.setHint("请输入6-12位密码,区分大小写");
            setNewPwdEdit2.setHint("请再次输入6-12位密码");
            // LengthFilter(12) stops typing at 12 characters; together with the below-6 rejection
            // in onViewClicked this yields the 6 to 12 range the hints describe.
            InputFilter[] filters2 = {new InputFilter.LengthFilter(12)};
            setNewPwdEdit.setFilters(filters2);
            setNewPwdEdit2.setFilters(filters2);
            setnewPwdPwdTv1.setText("新密码");
            setnewPwdPwdTv2.setText("新密码复验");
        } else if ("2".equals(setpwdst)) {
            titlesTv.setText("设置安全码");
            setNewPwdEdit.setHint("请输入6位数安全码");
            setNewPwdEdit2.setHint("请再次输入6位数安全码");
            // A cap of 6 plus the below-6 rejection means only exactly six characters pass:
            // "12345" is refused at submit, and a seventh digit cannot be typed.
            InputFilter[] filters2 = {new InputFilter.LengthFilter(6)};
            setNewPwdEdit.setFilters(filters2);
            setNewPwdEdit2.setFilters(filters2);
            // Shows a numeric keyboard and masks the digits as they are typed.
            setNewPwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            setNewPwdEdit2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            setnewPwdPwdTv1.setText("安全码");
            setnewPwdPwdTv2.setText("安全码复验");
        }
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
                // Entries are trimmed before the length checks, so surrounding spaces do not
                // count: " abc12 " becomes "abc12", length 5, and is rejected.
                String pwd1 = setNewPwdEdit.getText().toString().trim();
                String pwd2 = setNewPwdEdit2.getText().toString().trim();
                // Checks run in order: first field empty or short, second field empty or short,
                // then mismatch. Only the first failure is reported.
                if (pwd1.length() < 6) {
                    if ("1".equals(setpwdst)) {
                        showShortToast("请输入6-12位新密码,区分大小写");
                    } else if ("2".equals(setpwdst)) {
                        showShortToast("请输入6位数新安全码");
                    }
                } else if (pwd2.length() < 6) {
                    if ("1".equals(setpwdst)) {
                        showShortToast("请输入6-12位复检密码");
                    } else if ("2".equals(setpwdst)) {
                        showShortToast("请输入6位复检安全码");
                    }

                } else {
                    // Only identical entries of at least six characters reach the request; the
                    // input filters bound the length from above.
                    if (pwd1.equals(pwd2)) {
                        setPwdInfo(pwd1, pwd2);
                    } else {
                        if ("1".equals(setpwdst)) {
                            showShortToast("两次输入的密码不一致");
                        } else if ("2".equals(setpwdst)) {
                            showShortToast("两次输入的安全码不一致");
                        }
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
        // Request parameters, filled in the order below.
        ArrayMap<String, String> mMap = new ArrayMap<>();
        mMap.put("s", "User.setUserPwd");
        // The user id comes from stored preferences, not from the intent.
        mMap.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
        mMap.put("new_pwd", "" + pwd1);
        mMap.put("confirm_pwd", "" + pwd2);
        // With any other status no "type" entry is added.
        if ("1".equals(setpwdst)) {
            mMap.put("type", "1");
        } else if ("2".equals(setpwdst)) {
            mMap.put("type", "2");
        }
        // The sign is computed from the entries put so far and added afterwards, so it covers s,
        // user_id, new_pwd, confirm_pwd and type but not itself; a parameter added after this line
        // would be left out of the signature.
        String currentSign = ExtralUtil.getSignByMap(mMap);
        mMap.put("sign", currentSign);
        // Logs only the parameter names, so the password values do not reach the log.
        LogUtils.logd("设置密码参数：" + mMap.keySet());
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSecurityVerPwd(Api.getCacheControl(), mMap)
                .compose(RxSchedulers.io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(BaseRespose o) {
                        // The server message is shown for every reply; only ret "200" triggers the
                        // follow-up steps below.
                        showShortToast("" + o.msg);
                        if ("200".equals(o.ret)) {
                            if ("1".equals(setpwdst)) {
                                // The password flow wipes the in-memory user id and the stored id
                                // and phone, then starts LoginActivity and calls AppManager's
                                // finishAllActivity.
                                AppConfig.USER_ID = "";
                                SharedPrefsUtils.putValue("userid", "");
                                SharedPrefsUtils.putValue(AppConfig.USER_PHONE, "");
                                startActivity(LoginActivity.class);
                                AppManager.getAppManager().finishAllActivity();
                            } else if ("2".equals(setpwdst)) {
                                // Stores "1" under "issecuritypwd" before closing, recording that
                                // a security code has been set.
                                SharedPrefsUtils.putValue("issecuritypwd", "1");
                                SetNewPwdActivity.this.closeActivity(SetNewPwdActivity.this);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
