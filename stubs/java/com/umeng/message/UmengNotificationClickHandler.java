/*
 * Stand-in for the Umeng push SDK's UmengNotificationClickHandler: handleMessage is what happens
 * when the user taps a push notification; it dispatches by msg.after_open to launchApp
 * ("go_app"), openUrl ("go_url"), openActivity ("go_activity") or dealWithCustomAction
 * ("go_custom", also when after_open is missing or unknown). The base versions do nothing; the
 * app overrides them.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        String afterOpen = msg.after_open;
        if (UMessage.AFTER_OPEN_GO_APP.equals(afterOpen)) {
            launchApp(context, msg);
        } else if (UMessage.AFTER_OPEN_GO_URL.equals(afterOpen)) {
            openUrl(context, msg);
        } else if (UMessage.AFTER_OPEN_GO_ACTIVITY.equals(afterOpen)) {
            openActivity(context, msg);
        } else {
            dealWithCustomAction(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void openUrl(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
