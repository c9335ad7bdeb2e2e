/*
 * Adapter over a list where each item's layout is chosen by registered delegates. getItemViewType
 * asks delegates in registration order and returns the key of the first match. onCreateViewHolder
 * inflates that delegate's layout and attaches click handlers once per holder, and
 * onBindViewHolder hands the item to the same delegate's convert. Delegates must be added before
 * the list first lays out rows.
 */
package com.valvotra.xianjinfenqiguanjia.util.base_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 支持多种条目布局的 RecyclerView 适配器：每种布局由一个 ItemViewDelegate 负责，
 * 按 isForViewType 选出条目对应的布局。条目点击、长按通过 OnItemClickListener 回调。
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Kept as given and read on every call, so changes to the list show only after a notify call.
     */
    protected List<T> mDatas;

    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count, so delegates get view types 0, 1, 2 in the order added;
        // the SparseArray keeps keys sorted, so iteration follows the same order.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            // The first match wins, so a catch-all delegate added early hides every later one.
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate accepts stops layout with this exception instead of showing a
        // blank row.
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a key returned by getItemViewType, so this finds the delegate that claimed
        // the item.
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        // Handlers are attached once per holder and read the position only when clicked, so they
        // stay correct after the holder is recycled.
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's view type instead of asking the delegates again, so binding goes to
        // the delegate whose layout was inflated.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    private void setListener(final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; NO_POSITION, as during removal, drops the
                // click.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemClickListener.onItemLongClick(v, holder, position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
