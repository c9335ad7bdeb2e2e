/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library's BaseItemDraggableAdapter: the same
 * adapter as BaseQuickAdapter; this app never turns drag or swipe on, so nothing more is needed.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
