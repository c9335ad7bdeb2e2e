/*
 * Builds a 4×3 numeric keypad entirely in code: the vertical root holds one horizontal row per
 * KEYS row, and each key is an equally weighted TextView. Dividers are never drawn; the root's
 * background colour shows through thin margins between rows and keys. Digit keys pass their label
 * to onInsertKeyEvent, the delete key calls onDeleteKeyEvent, and the blank key is disabled.
 * Clicks are ignored while no listener is set.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘（输入安全码用）：四行三列，
 * 1 2 3 / 4 5 6 / 7 8 9 / 空 0 删除。
 * 数字键通过 onInsertKeyEvent("0".."9") 报告，删除键通过 onDeleteKeyEvent() 报告。
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * This label is also the key's identity: the click handler compares the key text to this
     * constant to tell delete from digits.
     */
    private static final String KEY_DELETE = "删除";
    /**
     * An empty string marks the disabled blank key, and the array's shape alone decides the number
     * of rows and keys.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", KEY_DELETE}
    };

    private static final int KEY_HEIGHT_DP = 52;
    private static final int COLOR_KEY = Color.WHITE;
    private static final int COLOR_KEY_PRESSED = Color.parseColor("#E6E6EB");
    private static final int COLOR_FUNCTION_KEY = Color.parseColor("#D2D5DB");
    private static final int COLOR_DIVIDER = Color.parseColor("#D2D2DC");

    private IOnKeyboardListener mListener;

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(COLOR_DIVIDER);
        // 0.5 dp rounded to pixels, at least 1: density 0.75 gives (int)0.875 = 0, raised to 1;
        // density 3 gives (int)2.0 = 2.
        int line = Math.max(1, dp(context, 0.5f));
        int keyHeight = dp(context, KEY_HEIGHT_DP);
        for (int r = 0; r < KEYS.length; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // Every row, including the first, gets a top margin, so a divider line also shows
            // above the top row.
            rowParams.topMargin = line;
            addView(row, rowParams);
            for (int c = 0; c < KEYS[r].length; c++) {
                TextView key = createKey(context, KEYS[r][c]);
                // Width 0 with weight 1 splits the row width equally among the three keys.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (c > 0) {
                    // Only keys after the first get a left margin, so lines appear between keys
                    // but not at the row edges.
                    keyParams.leftMargin = line;
                }
                row.addView(key, keyParams);
            }
        }
    }

    private TextView createKey(Context context, final String text) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.parseColor("#333333"));
        // Only a single digit character counts as a digit, so the delete label gets 16 sp and the
        // function-key colour.
        boolean isDigit = text.length() == 1 && Character.isDigit(text.charAt(0));
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, isDigit ? 24 : 16);
        if (text.length() == 0) {
            // 左下角空白键
            key.setBackgroundColor(COLOR_FUNCTION_KEY);
            // A disabled key with no click listener, so pressing it does nothing.
            key.setEnabled(false);
            return key;
        }
        int normal = isDigit ? COLOR_KEY : COLOR_FUNCTION_KEY;
        StateListDrawable bg = new StateListDrawable();
        // The pressed entry must come before the empty state set, because StateListDrawable takes
        // the first matching entry and the empty set matches every state. Digit keys darken when
        // pressed and the delete key turns white.
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(isDigit ? COLOR_KEY_PRESSED : COLOR_KEY));
        bg.addState(new int[]{}, new ColorDrawable(normal));
        key.setBackgroundDrawable(bg);
        key.setClickable(true);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after construction still receives
                // events.
                if (mListener == null) {
                    return;
                }
                if (KEY_DELETE.equals(text)) {
                    mListener.onDeleteKeyEvent();
                } else {
                    mListener.onInsertKeyEvent(text);
                }
            }
        });
        return key;
    }

    private static int dp(Context context, float dp) {
        // Rounds dp to the nearest pixel, for example 52 dp at density 2.75 is 143.5 + 0.5 → 144.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.mListener = listener;
    }

    /**
     * 键盘事件
     */
    public interface IOnKeyboardListener {
        /** 按下数字键，text 为 "0".."9" */
        void onInsertKeyEvent(String text);

        /** 按下删除键 */
        void onDeleteKeyEvent();
    }
}
