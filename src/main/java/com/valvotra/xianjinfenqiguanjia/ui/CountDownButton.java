/*
 * A TextView that runs a 60-second countdown on a main-looper Handler. countDown() disables the
 * view, reports 60 immediately and posts tick one second later. Each tick decrements and either
 * reports and reposts, or at zero calls finishCount, which re-enables the view and notifies. The
 * counting flag blocks a second start, and detaching from the window cancels pending ticks.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码的倒计时按钮。countDown() 开始 60 秒倒计时，期间按钮不可点击，
 * 每秒把剩余秒数交给 CountDownDelegateListener，结束时回调 onCountDownonFinished() 并恢复可点击。
 * 没有设置监听时按钮自己显示秒数和“重新获取”。
 */
public class CountDownButton extends TextView {

    /** 倒计时总秒数 */
    private static final int TOTAL_SECONDS = 60;

    /**
     * Bound to the main looper, so ticks and listener callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownDelegateListener listener;
    private int remaining;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace: countDown reports 60, the first tick after 1 s reports 59, and the 60th tick
            // reaches 0 and finishes, so listeners see 60..1 and then the finish call about 60 s
            // after the start.
            remaining--;
            if (remaining <= 0) {
                finishCount();
            } else {
                notifyTick();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountListener(CountDownDelegateListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时；正在倒计时时再调用不起作用
     */
    public void countDown() {
        // Without this guard a second call would post a second tick chain and the number would
        // drop twice per second.
        if (counting) {
            return;
        }
        counting = true;
        remaining = TOTAL_SECONDS;
        setEnabled(false);
        notifyTick();
        handler.postDelayed(tick, 1000);
    }

    private void notifyTick() {
        if (listener != null) {
            listener.onCountDown(remaining);
        } else {
            setText(remaining + "s");
        }
    }

    private void finishCount() {
        counting = false;
        handler.removeCallbacks(tick);
        setEnabled(true);
        if (listener != null) {
            listener.onCountDownonFinished();
        } else {
            setText("重新获取");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 界面销毁后不再回调
        if (counting) {
            // After detach neither onCountDown nor onCountDownonFinished is called again, even
            // though the countdown never reached zero.
            handler.removeCallbacks(tick);
            counting = false;
            setEnabled(true);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 倒计时回调
     */
    public interface CountDownDelegateListener {
        /** 每秒一次，seconds 为剩余秒数（60..1） */
        void onCountDown(int seconds);

        /** 倒计时结束 */
        void onCountDownonFinished();
    }
}
