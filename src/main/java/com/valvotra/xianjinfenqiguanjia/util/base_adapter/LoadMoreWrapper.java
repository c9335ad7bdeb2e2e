/*
 * Wraps another RecyclerView adapter and appends one footer row after its items. Positions below
 * the inner count pass view type, holder creation and binding through to the inner adapter. The
 * extra position returns ITEM_TYPE_LOAD_MORE, is inflated from mLoadMoreLayoutId and calls the
 * listener when it is bound. The footer exists only after setLoadMoreView has set a non-zero
 * layout.
 */
package com.valvotra.xianjinfenqiguanjia.util.base_adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 给任意适配器在末尾加一个“加载更多”条目（布局由 setLoadMoreView 指定）。
 * 这个条目被显示出来时回调 OnLoadMoreListener.onLoadMoreRequested()；没有设置监听时它只是一个尾部条目。
 * 内层数据变化后要通知本包装适配器。
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 加载更多条目的 viewType，避开内层适配器常用的取值 */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    /**
     * Raw type so that holders made by the inner adapter can be handed back to its
     * onBindViewHolder without a generic check.
     */
    private final RecyclerView.Adapter mInnerAdapter;
    private int mLoadMoreLayoutId;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        // Zero means no footer, so before setLoadMoreView the wrapper adds nothing.
        return mLoadMoreLayoutId != 0;
    }

    private boolean isShowLoadMore(int position) {
        // With 7 inner items getItemCount is 8, and position 7 is the footer.
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, mLoadMoreLayoutId);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fires on every bind of the footer, so the listener may be asked more than once for the
        // same page, for example when the footer scrolls back into view.
        if (isShowLoadMore(position)) {
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            // The footer gets no data; its layout is shown as inflated.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwarded so the inner adapter still receives its own attach hook.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read at attach time, so a GridLayoutManager must already be on the
        // RecyclerView when this adapter is set, or the footer keeps a single span.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 网格布局中加载更多条目占满一整行
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup inner = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isShowLoadMore(position)) {
                        // With spanCount 3 the footer takes all 3 columns.
                        return gridLayoutManager.getSpanCount();
                    }
                    // Other rows keep the span the previous lookup gave, or 1 when there was none.
                    return inner != null ? inner.getSpanSize(position) : 1;
                }
            });
        }
    }

    /** 加载更多条目的布局 */
    public LoadMoreWrapper<T> setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
        // Returns this so setup can chain into setOnLoadMoreListener.
        return this;
    }

    public LoadMoreWrapper<T> setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
