/*
 * Row holder that inflates a layout, caches child views by id after their first lookup, and offers
 * chainable setters for text and remote images.
 */
package com.valvotra.xianjinfenqiguanjia.util.base_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用 ViewHolder：按 id 缓存子控件，提供常用的赋值方法
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot false lets the RecyclerView add the view itself while the view still gets
        // the parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, so it is searched again on each call; found views are reused
        // without walking the tree.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view, or a ClassCastException
        // follows.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        // The id must belong to a TextView or a subclass.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 用 Glide 加载网络图片
     */
    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        // The request is tied to mContext, the context given when the holder was created.
        Glide.with(mContext).load(url).into(iv);
        return this;
    }
}
