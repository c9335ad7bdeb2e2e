/*
 * Stand-in for the Umeng push SDK's PushAgent: one per process. register() hands out this
 * install's device token (a random UUID made on first use and kept in SharedPreferences, so it
 * stays the same across starts). The notification click handler is kept so that a notification
 * tap can be delivered to it (getNotificationClickHandler().handleMessage(context, msg)).
 * The notification settings (sound, lights, vibrate, quiet hours) are taken and ignored: no push
 * service exists here.
 * Written from how this app calls it; only the members the app uses.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_agent";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private Context context;
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent() {
    }

    /** 同一进程里总是同一个对象; 记下最近一次给的应用 Context */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    /** 注册推送: 在调用的线程上把本安装的设备号交给 onSuccess */
    public void register(IUmengRegisterCallback callback) {
        String token;
        synchronized (PushAgent.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null || token.length() == 0) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** 统计应用启动 */
    public void onAppStart() {
    }

    /** 勿扰时段, 起止的时与分 */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setNotificationPlaySound(int notificationPlaySound) {
    }

    public void setNotificationPlayLights(int notificationPlayLights) {
    }

    public void setNotificationPlayVibrate(int notificationPlayVibrate) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
