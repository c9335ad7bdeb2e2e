/*
 * LinearLayoutManager with auto-measure turned on, so a wrap_content RecyclerView is sized around
 * all its items. It also has one switch that stops scrolling on both axes and leaves it to an
 * enclosing view.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 量出全部子项高度的 LinearLayoutManager（RecyclerView 放在 ScrollView 里、高度 wrap_content 时用），
 * 可关闭自身滚动，交给外层滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // With auto-measure the RecyclerView lays out its children during measurement, so
        // wrap_content can resolve to the items' total size.
        setAutoMeasureEnabled(true);
    }

    /** false 时列表自己不滚动 */
    public void setScrollEnable(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Combined with super, so at most the axis matching the orientation can ever report true.
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
