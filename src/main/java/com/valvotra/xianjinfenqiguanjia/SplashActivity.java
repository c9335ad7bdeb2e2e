/*
 * After the splash layout is shown, copies a channel value into two static fields and logs the
 * state. It then waits 800 ms and opens one of three screens based on two stored keys. A missing
 * "firstopen" value leads to the welcome screen and sets that key first. Otherwise a stored
 * "userid" decides between the login screen and the main screen.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.text.TextUtils;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.login.LoginActivity;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        String myextrval = "" + ExtralUtil.getApplicationMetaValue(mContext);
        // The channel fields are only overwritten when a non-empty value came back; otherwise they
        // keep whatever they already held.
        if (!TextUtils.isEmpty(myextrval)){
            ExtralUtil.CHANNEL_ID = ExtralUtil.getChannel(""+myextrval);
            AppConfig.CHANNEL_ID = ExtralUtil.getChannel(""+myextrval);
        }
        LogUtils.logd("用户id3："+ SharedPrefsUtils.getValue("userid")+"  ChANNEL_ID:"+ExtralUtil.CHANNEL_ID+"  myextrval:"+myextrval+"  CHANNEL_ID:"+AppConfig.CHANNEL_ID);
        // The timer emits once after 800 ms; the routing decision runs in that single callback, so
        // the splash stays visible for at least that long.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.<Long>io_main())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        String isFirstOpen = ""+SharedPrefsUtils.getValue("firstopen");
                        // The flag is written before navigating, so every later launch takes the
                        // else branch and skips the welcome screen.
                        if (TextUtils.isEmpty(isFirstOpen)) {
                            SharedPrefsUtils.putValue("firstopen","nofirst");
                            startActivity(WelcomeActivity.class);
                            finish();
                        } else {
                            // Each branch calls finish(), so Back from the next screen does not
                            // return to the splash.
                            if (TextUtils.isEmpty(SharedPrefsUtils.getValue("userid"))) {
                                startActivity(LoginActivity.class);
                                finish();
                            } else {
                                // The stored id is cached in AppConfig.USER_ID before the main
                                // screen starts, so that screen can read it.
                                AppConfig.USER_ID = SharedPrefsUtils.getValue("userid");
                                startActivity(MainTwoActivity.class);
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
