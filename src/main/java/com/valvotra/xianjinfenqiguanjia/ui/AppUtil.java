/*
 * Static UI helpers that share no state and can be called in any order. They cover null-tolerant
 * visibility setters, a notification check through NotificationManagerCompat, and a WeChat install
 * check that treats a failed package lookup as "not installed". There is also a dialog factory and
 * a regex rewrite that makes images in HTML fit the screen width.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;

/**
 * 界面上常用的小工具：显示/隐藏控件、通知权限、微信是否安装、底部弹框、网页内容适配。
 */
public class AppUtil {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private AppUtil() {
    }

    public static void setMyViewIsVisibity(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setMyViewIsGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setMyViewIsInVisibity(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 本应用的通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line alone proves it is installed; flag 0 asks for no extra package data.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 以 view 为内容、style 为主题的对话框（调用方自己 show）
     */
    public static Dialog newDialong(View view, Context context, int style) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        // A touch outside the dialog closes it; the caller still has to call show().
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 让网页内容里的图片不超出屏幕宽度：给每个 img 标签加上自适应宽度的样式
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            return "";
        }
        // (?i) matches any letter case and \b stops "<imgx" from matching; for example "<IMG
        // src=a>" becomes "<img style=\"max-width:100%;height:auto;\" src=a>", so the tag name
        // also comes out lower-case.
        return htmltext.replaceAll("(?i)<img\\b", "<img style=\"max-width:100%;height:auto;\"");
    }
}
