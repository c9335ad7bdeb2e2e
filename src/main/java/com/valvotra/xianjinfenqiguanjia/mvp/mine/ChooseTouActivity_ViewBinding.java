/*
 * Wires ChooseTouActivity to its inflated layout. The constructor first lets the base binding run,
 * then fills the activity's title and list fields. It then attaches debounced listeners that
 * forward both tappable views to the one click(View) method, which must tell them apart by the
 * view passed in. unbind() reverses all of this; it relies on the constructor having finished,
 * since it uses the stored views without null checks.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 2 view fields of ChooseTouActivity, and taps on unified_head_back_layout, ll_zhaoxiang
 * go to click(View). Each id must be in the activity's layout with the view type cast to here, or
 * binding throws.
 */
public class ChooseTouActivity_ViewBinding<T extends ChooseTouActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind() can detach the listener; the activity has no field for this view.
     */
    private View unifiedHeadBackLayoutView;
    private View llZhaoxiangView;

    @UiThread
    public ChooseTouActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The quoted string names the field in the exception message when the id is missing or the
        // view is not a TextView.
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        // The debouncing listener drops a repeat tap until the main thread re-enables it, so a
        // fast double tap on back reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhaoxiang, "method 'click'");
        llZhaoxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the clearing below uses the same activity, whatever the
        // base leaves in this.target.
        T target = this.target;
        super.unbind();

        target.titels = null;
        target.rv = null;

        // Removing the listener drops the anonymous class's reference to target, so the view stops
        // holding the activity.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        llZhaoxiangView.setOnClickListener(null);
        llZhaoxiangView = null;
    }
}
