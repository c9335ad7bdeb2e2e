/*
 * Binds LoanOrderActivity's tab strip, pager and title view by id. It also attaches a debounced
 * click listener on the back layout that calls click(view). The back layout has no field; it is
 * kept only in backLayoutView. unbind nulls the three fields and removes that listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 ** 描述: 贷款订单
 */

public class LoanOrderActivity_ViewBinding<T extends LoanOrderActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The only handle on the back layout, kept so unbind can detach its listener.
     */
    private View backLayoutView;
    @UiThread
    public LoanOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.stl= Utils.findRequiredViewAsType(source,R.id.stl,"field 'stl'",SlidingTabLayout.class);
        target.vp= Utils.findRequiredViewAsType(source,R.id.vp,"field 'vp'", ViewPager.class);
        target.titels= Utils.findRequiredViewAsType(source,R.id.unified_head_title_tx,"field 'titels'", TextView.class);
        // The description names only the method because this view is not assigned to any activity
        // field.
        View view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view through, matching click's View parameter.
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.stl=null;
        target.vp=null;
        target.titels=null;
        // Detaching the listener stops later taps from reaching the unbound activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;

    }
}
