/*
 * Stand-in for the zcw ToggleButton library's ToggleButton: a switch drawn as a rounded track
 * with a round knob (right and coloured when on). A tap flips it and tells OnToggleChanged;
 * setToggleOn/setToggleOff only set the state. Inflated from XML (Context, AttributeSet).
 * Written from how this app calls it; only the members the app uses.
 */
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor = Color.parseColor("#4ebb7f");
    private final int offBorderColor = Color.parseColor("#dadbda");
    private final int spotColor = Color.WHITE;

    /**
     * This stub ignores the custom XML attributes and always starts off with fixed colours, unlike
     * the library's ToggleButton, which reads styled attributes such as the on colour and border
     * width.
     */
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /** 切换开关并通知监听 */
    public void toggle() {
        // The knob jumps at once in this stub, unlike the library, which animates the switch by
        // default.
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.listener = onToggleChanged;
    }

    /** wrap_content 时为 50dp x 30dp */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize((int) (50 * density + 0.5f), widthMeasureSpec),
                resolveSize((int) (30 * density + 0.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        rect.set(left, top, left + w, top + h);
        paint.setColor(toggleOn ? onColor : offBorderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float border = Math.max(1f, h / 20f);
        if (!toggleOn) {
            rect.set(left + border, top + border, left + w - border, top + h - border);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }
        float cx = toggleOn ? left + w - radius : left + radius;
        paint.setColor(toggleOn ? spotColor : offBorderColor);
        canvas.drawCircle(cx, top + radius, radius - border, paint);
        if (!toggleOn) {
            paint.setColor(spotColor);
            canvas.drawCircle(cx, top + radius, radius - 2 * border, paint);
        }
    }
}
