/*
 * Shows the account security page. The label on the security-password row follows the
 * "issecuritypwd" flag in SharedPrefs: "0" means not set and shows "set", "1" means set and shows
 * "change". initView labels the row from the cached flag, and each onResume fetches indexPage to
 * refresh both the cache and the label. A click on the security row reads the cached flag again to
 * choose between SetNewPwdActivity and SecurityVerifyPwdActivity. Logout asks for confirmation,
 * clears the stored user id and phone, and returns to LoginActivity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.MineEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.util.APKVersionCodeUtils;
import com.valvotra.xianjinfenqiguanjia.util.AppManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.zccount_srcurity_anquanma_tv)
    TextView anquanmaTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unTitles;

    //是否设置安全码标示(0未设置 1已设置)
    private String issrcurypwd="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so returning from a password screen refreshes the label with
        // the server's current state.
        getAnquanStatus();
    }

    @Override
    public void initView() {
        unTitles.setText("账户安全");


        //获取share里面判断是否设置安全密码的标识
        issrcurypwd = ""+ SharedPrefsUtils.getValue("issecuritypwd");
        if ("0".equals(issrcurypwd)) {
            anquanmaTv.setText("设置安全密码");
        } else if ("1".equals(issrcurypwd)) {

            anquanmaTv.setText("修改安全密码");
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
    /**
     * 获取安全锁状态
     */
    private void getAnquanStatus() {

        // Unlike the about request, this one also sends the app version name and the current user
        // id.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Personalcenter.indexPage");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID);
        map.put("version", APKVersionCodeUtils.getVerName(mContext));
        map.put("user_id", AppConfig.USER_ID);
        // The signature is the MD5 of ExtralUtil.mapNexttoStringarr(map) followed by a fixed
        // suffix string, converted to upper case. If the digest comes back empty, no "sign" entry
        // is added and the request goes out unsigned.
        String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + "YOUR_SIGN_SALT");
        if (!FormatUtil.isStringEmpty(md5)) {
            String sign = md5.toUpperCase();
            map.put("sign", sign);
        }
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMineData(Api.getCacheControl(), map)
                .compose(RxSchedulers.<MineEntity>io_main())
                .compose(this.<MineEntity>bindToLife())
                .subscribe(new RxSubscriber<MineEntity>(mContext, "正在加载..", false) {
                    @Override
                    protected void _onNext(MineEntity result) {
                        if(result.getRet()== 200 ){
                            String ispwd = result.getData().getIs_set_security_pwd();
                            // An empty flag leaves the cached value unchanged, so the click
                            // handler keeps using the previous state.
                            if(!TextUtils.isEmpty(ispwd)){
                                //是否设置安全密码状态:1.已设置,0未设置
                                SharedPrefsUtils.putValue("issecuritypwd",""+ispwd);
                            }
                            //是否设置安全密码状态:1.已设置,0未设置

                            if("0".equals(ispwd)){
                                // Checked because Butter Knife sets bound fields to null on
                                // unbind, and the response can arrive after that.
                                if(anquanmaTv!=null) {
                                    anquanmaTv.setText("设置安全密码");
                                }
                            }else if("1".equals(ispwd)){
                                if(anquanmaTv!=null) {

                                    anquanmaTv.setText("修改安全密码");
                                }
                            }

                            LogUtils.logd("账户安全-安全码："+ispwd);
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });



    }

    @OnClick({R.id.rl_login, R.id.rl_security,  R.id.tv_logout,R.id.unified_head_back_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                Bundle bundle0=new Bundle();
                bundle0.putString("pwdStatus","1");//修改登录密码
                startActivity(SecurityVerifyPwdActivity.class,bundle0);
                break;
            case R.id.rl_security:
                // Reads the cached flag rather than the field set in initView, so a value
                // refreshed by onResume is used. If the flag is neither "0" nor "1" (never
                // fetched, or an empty response), the click does nothing.
                String storedFlag = ""+ SharedPrefsUtils.getValue("issecuritypwd");
                if ("0".equals(storedFlag)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("setStatus","2");//找回/设置安全密码
                    startActivity(SetNewPwdActivity.class,bundle);
                } else if ("1".equals(storedFlag)) {
                    Bundle bundle=new Bundle();
                    bundle.putString("pwdStatus","2");//修改安全密码
                    startActivity(SecurityVerifyPwdActivity.class,bundle);
                }
                break;
            case R.id.tv_logout:
                NormalDialogStyleOne();
                break;
            case R.id.unified_head_back_layout://返回
                closeActivity(this);
                break;
        }
    }
    /**
     * Shows a confirmation dialog. The first button listener only dismisses it; the second logs
     * the user out.
     */
    private void NormalDialogStyleOne() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否确定退出登录?").
                show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        // Clears both the in-memory user id and the stored "userid" and phone
                        // entries, then starts LoginActivity before asking AppManager to finish
                        // the tracked activities.
                        AppConfig.USER_ID="";//清除用户ID
                        SharedPrefsUtils.putValue("userid","");//用户id

                        SharedPrefsUtils.putValue(AppConfig.USER_PHONE,"");
                        startActivity(LoginActivity.class);
                        AppManager.getAppManager().finishAllActivity();
                        dialog.dismiss();

                    }
                });
    }
}
