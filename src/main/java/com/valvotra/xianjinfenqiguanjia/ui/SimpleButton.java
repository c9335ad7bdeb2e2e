/*
 * A centred TextView whose background is a single GradientDrawable with 3 dp corners, fill bgColor
 * and a stroke in borderColor; both colours start transparent. Each setter stores its colour and
 * calls applyShape, which pushes the same shared drawable back onto the view.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆角按钮：背景色和边框色可以在代码里随时修改（setBgColor / setBorderColor）。
 */
public class SimpleButton extends TextView {

    private int bgColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    private final GradientDrawable shape = new GradientDrawable();

    public SimpleButton(Context context, AttributeSet attrs) {
        // Passes the default textViewStyle so theme text styling applies as for a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // 3 dp converted to pixels, for example 9 px at density 3.
        shape.setCornerRadius(3 * density);
        // 布局里已经给了背景时保持不变，直到代码设置颜色
        if (getBackground() == null) {
            // Otherwise a fully transparent rounded shape is installed at once.
            applyShape();
        }
    }

    /** 背景（填充）颜色 */
    public void setBgColor(int color) {
        bgColor = color;
        applyShape();
    }

    /** 边框颜色 */
    public void setBorderColor(int color) {
        borderColor = color;
        applyShape();
    }

    private void applyShape() {
        float density = getResources().getDisplayMetrics().density;
        shape.setColor(bgColor);
        // The stroke is 1 dp rounded to the nearest pixel and never below 1: density 0.75 gives
        // (int)1.25 = 1 and density 2.625 gives (int)3.125 = 3.
        shape.setStroke(Math.max(1, (int) (density + 0.5f)), borderColor);
        setBackgroundDrawable(shape);
        invalidate();
    }
}
