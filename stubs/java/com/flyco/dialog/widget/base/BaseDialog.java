/*
 * Stand-in for the FlycoDialog library's BaseDialog: an android.app.Dialog without a title bar
 * whose content is the view returned by onCreateView(); setUiBeforShow() runs right after the
 * content is set, before the dialog appears. Centred at 88% of the screen width unless a
 * subclass picks another width or gravity.
 * Written from how this app's dialogs extend it; only the members they use.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Nothing here animates the dialog in or out: FlycoDialog's BaseDialog can play show and dismiss
 * animations, and this stub has no such members.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    /** 宽度占屏幕宽度的比例; 1 为铺满 */
    protected float mWidthScale = 0.88f;
    /** 窗口位置 */
    protected int mGravity = Gravity.CENTER;

    public BaseDialog(Context context) {
        super(context);
    }

    /** 创建对话框的内容 */
    public abstract View onCreateView();

    /** 显示前设置界面(此时 onCreateView 的控件已创建) */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = mWidthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(mGravity);
        }
        setUiBeforShow();
    }

    protected int dp2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
