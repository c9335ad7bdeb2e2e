/*
 * Builds a single-layout list adapter on MultiItemTypeAdapter by registering one delegate that
 * accepts every item and hands binding to the subclass's convert.
 */
package com.valvotra.xianjinfenqiguanjia.util.base_adapter;

import android.content.Context;

import java.util.List;

/**
 * 只有一种条目布局的适配器，子类实现 convert 给条目赋值
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // As the first delegate it gets view type 0, and because isForViewType always returns true
        // every row uses layoutId.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Called for each row as it is bound, with that row's item; the holder's views may still show
     * an earlier row's values.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);
}
