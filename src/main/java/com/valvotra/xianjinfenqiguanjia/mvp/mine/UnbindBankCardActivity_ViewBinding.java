/*
 * Binds UnbindBankCardActivity's layout. The title, bank logo and description become activity
 * fields. The back bar and two buttons are click-only views whose debounced listeners forward to
 * click(View). unbind() clears the three fields and removes the three listeners, so neither the
 * activity nor the views keep references to each other. It can run only once after a complete
 * constructor.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 3 view fields of UnbindBankCardActivity, and taps on unified_head_back_layout,
 * tv_cancel, tv_jiechu go to click(View). Each id must be in the activity's layout with the view
 * type cast to here, or binding throws.
 */
public class UnbindBankCardActivity_ViewBinding<T extends UnbindBankCardActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The activity has no fields for these three views; these holders exist so unbind() can reach
     * them.
     */
    private View unifiedHeadBackLayoutView;
    private View tvCancelView;
    private View tvJiechuView;

    @UiThread
    public UnbindBankCardActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        // The logo must be an ImageView and the description a TextView, or binding throws before
        // the screen is shown.
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tv_cancel and tv_jiechu share click(View) with the back bar, so click must check which
        // view was tapped.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        tvCancelView = view;
        // The debounce flag is shared by all such listeners, so a tap on cancel briefly blocks an
        // immediate tap on tv_jiechu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiechu, "method 'click'");
        tvJiechuView = view;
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
        // super.unbind() runs first, with target already read into a local.
        super.unbind();

        target.titels = null;
        target.ivBankLogo = null;
        target.tvDes = null;

        // Clearing listeners drops the anonymous classes' references to the activity.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvJiechuView.setOnClickListener(null);
        tvJiechuView = null;
    }
}
