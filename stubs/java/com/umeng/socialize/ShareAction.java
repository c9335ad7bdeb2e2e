/*
 * Stand-in for the Umeng share SDK's ShareAction: collects what to share (text, web page) and
 * shares it. open() shows a board listing the setDisplayList platforms; choosing one shares to
 * it. share() shares to the setPlatform platform. A share calls the listener's onStart and then
 * onResult with the platform, or onError when the platform's keys were never set in
 * PlatformConfig. No platform client exists here, so a share succeeds as soon as it starts.
 * Written from how this app calls it; only the members the app uses.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** open() 的分享面板里列出的平台, 按给出的顺序 */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** 分享到 setPlatform 的平台 */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (platform == null || !PlatformConfig.isConfigured(platform)) {
            if (listener != null) {
                listener.onError(platform, new IllegalStateException(
                        "share platform not configured: " + platform));
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    /** 显示分享面板, 点哪个平台就分享到哪个平台 */
    public void open() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density + 0.5f);
        for (final SHARE_MEDIA media : displayList) {
            TextView item = new TextView(activity);
            item.setText(label(media));
            item.setTag(media);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    setPlatform(media);
                    share();
                }
            });
            board.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(board);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case SINA:
                return "新浪微博";
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            default:
                return media.name();
        }
    }
}
