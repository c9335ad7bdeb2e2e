/*
 * Countdown controller for a TextView it does not own. init stores the view, the context and four
 * resource ids, and start() switches the view to the counting style and posts a tick every second
 * on a main-looper Handler. When remaining reaches zero, finish restores the normal style and
 * shows "重新获取". start() before init does nothing.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 给一个普通 TextView 加上获取验证码的倒计时：
 * init(上下文, 按钮, 倒计时中的背景, 平时的背景, 倒计时中的文字颜色, 平时的文字颜色)，再 start()。
 * 倒计时 60 秒，期间按钮不可点击、显示剩余秒数；结束后恢复平时的样子并显示“重新获取”。
 */
public class CountDownButton {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECONDS = 60;

    /**
     * Bound to the main looper, so every change to the view runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private TextView button;
    private int countingBg;
    private int normalBg;
    private int countingColor;
    private int normalColor;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, sixty ticks one second apart bring remaining to 0; the view shows
            // 60s down to 1s before finish.
            remaining--;
            if (remaining <= 0) {
                finish();
            } else {
                showRemaining();
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param countingBg    倒计时中的背景 drawable
     * @param normalBg      平时（可点击）的背景 drawable
     * @param countingColor 倒计时中的文字颜色（color 资源）
     * @param normalColor   平时的文字颜色（color 资源）
     */
    public void init(Context context, TextView button, int countingBg, int normalBg, int countingColor, int normalColor) {
        this.context = context;
        this.button = button;
        this.countingBg = countingBg;
        this.normalBg = normalBg;
        this.countingColor = countingColor;
        this.normalColor = normalColor;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (button == null) {
            return;
        }
        // Removing any pending tick makes a repeated start() restart from 60 instead of running
        // two tick chains.
        handler.removeCallbacks(tick);
        remaining = TOTAL_SECONDS;
        button.setEnabled(false);
        button.setClickable(false);
        button.setBackgroundResource(countingBg);
        // The colours are color resource ids, resolved through Resources each time the style
        // changes.
        button.setTextColor(context.getResources().getColor(countingColor));
        showRemaining();
        handler.postDelayed(tick, 1000);
    }

    private void showRemaining() {
        button.setText(remaining + "s");
    }

    private void finish() {
        handler.removeCallbacks(tick);
        button.setEnabled(true);
        button.setClickable(true);
        button.setBackgroundResource(normalBg);
        button.setTextColor(context.getResources().getColor(normalColor));
        button.setText("重新获取");
    }
}
