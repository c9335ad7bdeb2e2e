/*
 * Binds LoanOrderListFragment's rvNewsList to the view with id rv_news_list in source, and nulls
 * it again on unbind.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_ViewBinding;

public class LoanOrderListFragment_ViewBinding<T extends LoanOrderListFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public LoanOrderListFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // Fails through Utils with the quoted field description if the layout lacks rv_news_list
        // or it is not a RecyclerView.
        target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rvNewsList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        // Cleared after the base unbind so the fragment no longer holds the RecyclerView.
        target.rvNewsList=null;
    }
}
