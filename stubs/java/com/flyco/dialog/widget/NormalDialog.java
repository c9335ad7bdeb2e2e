/*
 * Stand-in for the FlycoDialog library's NormalDialog: an alert with a title, a content text and
 * one to three buttons (two by default: 取消 and 确定). setOnBtnClickL gives one listener per
 * button, left to right; a button without a listener just closes the dialog.
 * Written from how this app calls it; only the members the app uses.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class NormalDialog extends BaseDialog<NormalDialog> {

    private String mTitle = "温馨提示";
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mContentTextColor = Color.parseColor("#383838");
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"取消", "确定", "继续"};
    private int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"),
            Color.parseColor("#8a000000")};
    private OnBtnClickL[] mListeners = new OnBtnClickL[3];

    private TextView mTvTitle;
    private TextView mTvContent;
    private final TextView[] mBtns = new TextView[3];
    private final List<View> mDividers = new ArrayList<>();

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public NormalDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    /** 按钮文字, 从左到右; 按钮个数随之变为给出的个数(1 到 3) */
    public NormalDialog btnText(String... texts) {
        if (texts.length < 1 || texts.length > 3) {
            throw new IllegalStateException("btnText: 1 to 3 texts");
        }
        mBtnNum = texts.length;
        System.arraycopy(texts, 0, mBtnTexts, 0, texts.length);
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        if (colors.length < 1 || colors.length > 3) {
            throw new IllegalStateException("btnTextColor: 1 to 3 colors");
        }
        System.arraycopy(colors, 0, mBtnTextColors, 0, colors.length);
        return this;
    }

    /** 每个按钮一个监听, 从左到右 */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        if (listeners.length < 1 || listeners.length > 3) {
            throw new IllegalStateException("setOnBtnClickL: 1 to 3 listeners");
        }
        mListeners = new OnBtnClickL[3];
        System.arraycopy(listeners, 0, mListeners, 0, listeners.length);
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        mDividers.clear();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(5));
        root.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(18);
        mTvTitle.setTextColor(Color.parseColor("#61AEDC"));
        mTvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(context);
        mTvContent.setTextSize(15);
        mTvContent.setMinHeight(dp2px(68));
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        mDividers.add(line);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mBtnNum; i++) {
            if (i > 0) {
                View v = new View(context);
                mDividers.add(v);
                btnRow.addView(v, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(context);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(15);
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnBtnClickL l = mListeners[index];
                    if (l != null) {
                        l.onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mBtns[i] = btn;
            btnRow.addView(btn, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        }
        root.addView(btnRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setTextColor(mContentTextColor);
        for (int i = 0; i < mBtnNum; i++) {
            mBtns[i].setText(mBtnTexts[i]);
            mBtns[i].setTextColor(mBtnTextColors[i]);
        }
        for (View divider : mDividers) {
            divider.setBackgroundColor(mDividerColor);
        }
    }
}
