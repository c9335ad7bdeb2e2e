/*
 * LinearLayoutManager whose vertical scrolling can be turned off with setScrollEnabled(false), so
 * that gestures go to an enclosing scrollable view; horizontal behaviour is left to the
 * superclass.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可以禁止竖向滚动的 LinearLayoutManager（列表嵌在外层可滚动布局里时用）。
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    /** false 时列表自己不竖向滚动 */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Also requiring super's answer keeps a horizontal list reporting false here.
        return isScrollEnabled && super.canScrollVertically();
    }
}
