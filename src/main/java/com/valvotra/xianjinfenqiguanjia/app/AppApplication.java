/*
 * Sets up the application at start: logging, an Rx subscription holder, a preferences helper, the
 * share SDK with Weibo and WeChat keys, and Umeng push. Push registration runs on a separate
 * thread and saves a non-empty device token in shared preferences. A click handler for custom push
 * actions reads push_type from the message extras and opens the matching screen. For types "1" and
 * "2", it first calls msgInfoOnClick, which sends a signed click report to the server and keeps
 * the subscription in mRxManager.
 */
package com.valvotra.xianjinfenqiguanjia.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.base.BaseApplication;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MyMessageDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.BillDetailActivity;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.Map;

import rx.Subscriber;

public class AppApplication extends BaseApplication {

    /**
     * Holds the subscriptions made by msgInfoOnClick; it is created in onCreate, so a click report
     * relies on onCreate having run first.
     */
    private RxManager mRxManager;
    private SharedPrefsUtils prefsUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logInit(false);
        mRxManager = new RxManager();
        prefsUtils = new SharedPrefsUtils(this);
        UMShareAPI.get(this);

        //微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        // Final so the anonymous Runnable below can capture it.
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        // onCreate does not wait for this thread, so the token may be stored after the rest of
        // startup, including handler registration, has finished.
        new Thread(new Runnable() {
            //注册需要放入线程中 进行注册
            @Override
            public void run() {
                mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        // Only a non-empty token is saved, so a blank result never overwrites a
                        // stored one; the log line below runs in both cases.
                        if (!TextUtils.isEmpty(deviceToken)) {
                            //存储友盟注册 的id
                            SharedPrefsUtils.putValue("deviceToken", "" + deviceToken);
                        }
                        LogUtils.loge("友盟设备号deviceToken:" + deviceToken);

                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        LogUtils.loge("deviceToken:" + s + "," + s1);
                    }
                });
            }
        }).start();

        // Only dealWithCustomAction acts on the message; the other three overrides run the default
        // handling and just log.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
                LogUtils.loge("=====dealWithCustomAction");
                LogUtils.loge("自定义内容custom:" + msg.custom + "自定义参数extra:" + msg.extra);
                // With no extras nothing opens. Each value below is cast to String, so a
                // non-string value under one of these keys throws ClassCastException.
                if (msg.extra != null) {
                    Map extra = msg.extra;
                    String mes_id = (String) extra.get("push_id");
                    String type = (String) extra.get("push_type");
                    String prod_id = (String) extra.get("prod_id");
                    LogUtils.logd("mes_id:" + mes_id + " type:" + type + "  prod_id:" + prod_id);

                    // "0".equals(type) is false for null, so a missing or unknown push_type
                    // matches no branch and opens nothing.
                    if ("0".equals(type)) {//系统信息
                        Intent intentSys = new Intent(BaseApplication.getAppContext(), MyMessageDetailsActivity.class);
                        intentSys.putExtra("msgid", "" + mes_id);
                        // FLAG_ACTIVITY_NEW_TASK is required here because startActivity is called
                        // on the Application context rather than on an Activity.
                        intentSys.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentSys);
                    } else if ("1".equals(type)) {//活动信息
                        // The click is reported with the push_id value, while the screen is opened
                        // with prod_id.
                        msgInfoOnClick(mes_id);
                        // Concatenating with "" turns a missing prod_id into the text "null"
                        // instead of a null extra.
                        String mid = "" + (String) extra.get("prod_id");
                        Intent intentact = new Intent(BaseApplication.getAppContext(), HousekeepDetailsActivity.class);
                        intentact.putExtra("mid", mid);
                        intentact.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentact);
                    } else if ("2".equals(type)) {//还款通知
                        // bill_id serves both as the id in the click report and as the BILL_ID
                        // extra for the bill screen; if the key is missing, both get "null".
                        String BILL_ID = "" + (String) extra.get("bill_id");
                        msgInfoOnClick(BILL_ID);
                        Intent intentRepayMent = new Intent(BaseApplication.getAppContext(), BillDetailActivity.class);
                        intentRepayMent.putExtra(AppConstant.BILL_ID, BILL_ID);
                        intentRepayMent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentRepayMent);
                    }
                }
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                LogUtils.loge("=====launchApp----" + msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                LogUtils.loge("=====openUrl----" + msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                LogUtils.loge("=====openActivity----" + msg);
            }
        };
        // Registered after the registration thread has been started, without waiting for it to
        // finish.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }


    /**
     * Reports a click on message messageId to the server without waiting for a result: success and
     * failure are only logged.
     */
    private void msgInfoOnClick(final String messageId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // "s" names the server method, user_id comes from stored preferences ("null" if
                // absent, because of the "" + prefix), and id is the message id.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Personalcenter.msgClick");
                map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
                map.put("id", "" + messageId);

                //参数拼接后加密钥做md5签名
                String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + AppConfig.MyCountKey);
                // The sign is the MD5 of the joined parameters plus AppConfig.MyCountKey, in upper
                // case; if the MD5 comes back empty the request goes out without a sign.
                if (!FormatUtil.isStringEmpty(md5)) {
                    map.put("sign", md5.toUpperCase());
                }
                LogUtils.logd("我的消息点击：" + map);
                // The request uses the main host and the io_main transformer, and the subscription
                // is added to mRxManager. Errors are only logged and not retried.
                mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMsgClick(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<BaseRespose>io_main())
                        .subscribe(new Subscriber<BaseRespose>() {
                            @Override
                            public void onCompleted() {


                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.logd("消息点击失败");
                            }

                            @Override
                            public void onNext(BaseRespose entity) {
                                LogUtils.logd("消息点击成功");

                            }
                        }));
            }
        }).start();
    }

}
