/*
 * Stand-in for the FlycoDialog library's ActionSheetDialog: a sheet at the bottom of the screen
 * with an optional title, a list of items and a 取消 button. Tapping an item calls
 * OnOperItemClickL (the caller dismisses); without a listener the tap just closes the sheet.
 * Style setters may be called before or after show().
 * Written from how this app calls it; only the members the app uses.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] mItems;
    private OnOperItemClickL mOnOperItemClickL;

    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private float mCornerRadius = 5;
    private float mItemHeight = 48;
    private float mItemTextSize = 17.5f;
    private float mCancelTextSize = 17.5f;
    private int mCancelTextColor = Color.parseColor("#44A2FF");
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private int mDividerColor = Color.parseColor("#D7D7D9");
    private int mItemPressColor = Color.parseColor("#ffcccccc");
    private int mLvBgColor = Color.parseColor("#ddffffff");
    private int mTitleBgColor = Color.parseColor("#ddffffff");
    private int mTitleTextColor = Color.parseColor("#8F8F8F");

    private TextView mTvTitle;
    private ListView mLv;
    private TextView mTvCancel;
    private ItemAdapter mAdapter;

    /** animateView: 弹出时做动画的控件, 可为 null(此处不做动画) */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items == null ? new String[0] : items;
        mWidthScale = 1f;
        mGravity = Gravity.BOTTOM;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return refresh();
    }

    public ActionSheetDialog cornerRadius(float cornerRadiusDp) {
        mCornerRadius = cornerRadiusDp;
        return refresh();
    }

    public ActionSheetDialog itemHeight(float itemHeightDp) {
        mItemHeight = itemHeightDp;
        return refresh();
    }

    public ActionSheetDialog itemTextSize(float sp) {
        mItemTextSize = sp;
        return refresh();
    }

    public ActionSheetDialog cancelTextSize(float sp) {
        mCancelTextSize = sp;
        return refresh();
    }

    /** 取消按钮的文字颜色 */
    public ActionSheetDialog cancelText(int color) {
        mCancelTextColor = color;
        return refresh();
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return refresh();
    }

    public ActionSheetDialog dividerColor(int color) {
        mDividerColor = color;
        return refresh();
    }

    public ActionSheetDialog itemPressColor(int color) {
        mItemPressColor = color;
        return refresh();
    }

    public ActionSheetDialog lvBgColor(int color) {
        mLvBgColor = color;
        return refresh();
    }

    public ActionSheetDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return refresh();
    }

    public ActionSheetDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return refresh();
    }

    /** 已经显示时立即套用新的样式 */
    private ActionSheetDialog refresh() {
        if (mLv != null) {
            setUiBeforShow();
        }
        return this;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp2px(10);
        root.setPadding(pad, pad, pad, pad);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(17.5f);
        mTvTitle.setPadding(pad, pad, pad, pad);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mLv = new ListView(context);
        mLv.setVerticalScrollBarEnabled(false);
        mAdapter = new ItemAdapter();
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(mLv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(context);
        mTvCancel.setText("取消");
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(mTvCancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(mCornerRadius);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setBackground(corners(mTitleBgColor, radius, radius, 0, 0));

        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(1);
        mLv.setBackground(mIsTitleShow ? corners(mLvBgColor, 0, 0, radius, radius)
                : corners(mLvBgColor, radius, radius, radius, radius));

        mTvCancel.setTextSize(mCancelTextSize);
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setHeight(dp2px(mItemHeight));
        mTvCancel.setBackground(pressable(mLvBgColor, radius));
        mAdapter.notifyDataSetChanged();
    }

    private static GradientDrawable corners(int color, float tl, float tr, float br, float bl) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return d;
    }

    private StateListDrawable pressable(int color, float radius) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed},
                corners(mItemPressColor, radius, radius, radius, radius));
        d.addState(new int[]{}, corners(color, radius, radius, radius, radius));
        return d;
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.length;
        }

        @Override
        public Object getItem(int position) {
            return mItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView
                    : new TextView(parent.getContext());
            tv.setText(mItems[position]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(mItemTextSize);
            tv.setTextColor(mItemTextColor);
            tv.setHeight(dp2px(mItemHeight));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
            bg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            tv.setBackground(bg);
            return tv;
        }
    }
}
