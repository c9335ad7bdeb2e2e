/*
 * Checks the user's current login password or security code before letting them set a new one.
 * initView reads pwdStatus from the intent, where 1 means login password and 2 means security
 * code, and fits the hint and label to it. Next checks that the field is not blank and posts
 * User.checkOldPwd; a 200 reply opens SetNewPwdActivity with the same status as setStatus. The
 * forgot link hands the status to SecurityVerifySmsActivity as wjPwdStatus and closes this screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;

public class SecurityVerifyPwdActivity extends BaseActivity {

    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitle;
    @BindView(R.id.et_pwd)
    EditText myEdidPwd;
    @BindView(R.id.serurity_verify_pwd_tv)
    TextView myPwdTv;

    /**
     * Holds the pwdStatus extra; it is sent as type and passed on to the next screen, so every
     * later step depends on it.
     */
    private String srcurityPwd = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_serurity_verify_pwd;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitle.setText("安全校验( 密码 )");
        // The intent must carry extras, since getExtras() is dereferenced directly; a status other
        // than 1 or 2 keeps the layout's default hint and label.
        srcurityPwd = getIntent().getExtras().getString("pwdStatus");
        if ("1".equals(srcurityPwd)){
            myEdidPwd.setHint("请输入原登录密码");
            myPwdTv.setText("原密码");
        }else if ("2".equals(srcurityPwd)){
            myEdidPwd.setHint("请输入原安全码");
            myPwdTv.setText("原安全码");
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.tv_next, R.id.tv_forget_pwd})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.tv_next:
                // 检测校验密码是否成功
                if (TextUtils.isEmpty(myEdidPwd.getText().toString().trim())){
                    if ("1".equals(srcurityPwd)){
                        showShortToast("请输入原登录密码");
                    }else if ("2".equals(srcurityPwd)){
                        showShortToast("请输入原安全码");
                    }
                    break;
                }
                setSecurityVerifyPwd();
                break;
            case R.id.tv_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putString("wjPwdStatus",""+srcurityPwd);
                startActivity(SecurityVerifySmsActivity.class,bundle);
                // This screen is finished, so leaving the SMS screen does not return here.
                finish();
                break;
        }
    }

    private void setSecurityVerifyPwd() {
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("s","User.checkOldPwd");
        map.put("user_id", AppConfig.USER_ID);
        map.put("pwd",""+myEdidPwd.getText().toString().trim());
        // 1是校验的是登录密码， 2是验证的是安全码
        map.put("type",""+srcurityPwd);
        // Signed over s, user_id, pwd and type before sign is added, so sign is not part of its
        // own input.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSecurityVerPwd(Api.getCacheControl(),map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext,"提交中",true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // The server's msg is shown for every reply that reaches _onNext, success
                        // or not; ret is compared as the string 200.
                        showShortToast(""+baseRespose.msg);
                        // 校验成功之后，跳转到设置新密码界面
                        if (baseRespose.ret.equals("200")){
                            Bundle bundle = new Bundle();
                            bundle.putString("setStatus",""+srcurityPwd);
                            startActivity(SetNewPwdActivity.class,bundle);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

}
