/*
 * Binds MyMsgActivity's rv, llNoMsg and titels fields to views in source. It routes debounced
 * clicks on the back layout to click(View), passing the clicked view so the switch there can match
 * its id. unbind nulls those fields and removes the listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> extends
        BaseActivity_ViewBinding<T> {
    private View unifiedHeadBackView;

    @UiThread
    public MyMsgActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llNoMsg = Utils.findRequiredViewAsType(source, R.id.ll_no_msg, "field 'llNoMsg'", LinearLayout.class);
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        View view;
        // The activity has no field for the back layout, so this view is kept here only so unbind
        // can detach the listener.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below are cleared through a local
        // reference.
        T target = this.target;
        super.unbind();

        target.rv = null;
        target.llNoMsg = null;
        target.titels = null;


        unifiedHeadBackView.setOnClickListener(null);
        unifiedHeadBackView = null;
    }
}
