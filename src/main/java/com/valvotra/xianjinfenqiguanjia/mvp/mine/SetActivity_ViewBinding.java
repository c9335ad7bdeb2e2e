/*
 * Wires SetActivity's layout to its fields and to click(View). The title, two rows and a divider
 * go into activity fields. Six views, including those two rows, get debounced listeners that all
 * call the same click method with the tapped view. unbind() clears the four fields and all six
 * listeners. Any row added to the layout needs both an id lookup here and a branch in click to
 * respond.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 4 view fields of SetActivity, and taps on unified_head_back_layout, rl1, rl2, rl3,
 * rl4, rl5 go to click(View). Each id must be in the activity's layout with the view type cast to
 * here, or binding throws.
 */
public class SetActivity_ViewBinding<T extends SetActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Six holders, one per clickable view; rl4View and rl5View repeat the activity's rl4 and rl5,
     * which unbind() clears separately.
     */
    private View unifiedHeadBackLayoutView;
    private View rl1View;
    private View rl2View;
    private View rl3View;
    private View rl4View;
    private View rl5View;

    @UiThread
    public SetActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        // rl4 and rl5 are both fields and click targets, so each lookup feeds castView and the
        // listener from the same view.
        view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'click'");
        target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        rl4View = view;
        // Debouncing drops a second tap that comes before the main thread re-enables clicks, so a
        // double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'click'");
        target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
        rl5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // view_line_pinglun is taken as a plain View, so no cast check applies; only a missing id
        // throws.
        target.viewLinePinglun = Utils.findRequiredView(source, R.id.view_line_pinglun, "field 'viewLinePinglun'");
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // rl1 to rl3 are click-only; click(View) tells them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.rl1, "method 'click'");
        rl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl2, "method 'click'");
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl3, "method 'click'");
        rl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is held locally because super.unbind() runs before the fields are cleared.
        super.unbind();

        target.titels = null;
        target.rl4 = null;
        target.rl5 = null;
        target.viewLinePinglun = null;

        // Every listener must be removed, or that view keeps a reference to the activity through
        // its anonymous listener.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
        rl4View.setOnClickListener(null);
        rl4View = null;
        rl5View.setOnClickListener(null);
        rl5View = null;
    }
}
