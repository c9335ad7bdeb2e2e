/*
 * Binds SecurityVerifySmsByBankActivity's layout in the same shape as the plain SMS screen. The
 * title, password input and CountDownButton go into activity fields. Three debounced listeners
 * then hand taps to click(View), which must branch on the view it receives. unbind() nulls the
 * fields, then removes each listener and drops the stored view. It works only once, after a
 * successful constructor.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.CountDownButton;

/**
 * Binds the 3 view fields of SecurityVerifySmsByBankActivity, and taps on btn_countdown,
 * unified_head_back_layout, tv_next go to click(View). Each id must be in the activity's layout
 * with the view type cast to here, or binding throws.
 */
public class SecurityVerifySmsByBankActivity_ViewBinding<T extends SecurityVerifySmsByBankActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The countdown holder comes first here; holder order only mirrors the unbind sequence and has
     * no effect on binding.
     */
    private View btnCountdownView;
    private View unifiedHeadBackLayoutView;
    private View tvNextView;

    @UiThread
    public SecurityVerifySmsByBankActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // A single lookup serves both castView and setOnClickListener; a non-CountDownButton view
        // at this id fails the cast with a message naming the field.
        view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'btnCountdown' and method 'click'");
        target.btnCountdown = Utils.castView(view, R.id.btn_countdown, "field 'btnCountdown'", CountDownButton.class);
        btnCountdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back bar is click-only; the activity never stores it.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tv_next is also click-only, so its tap reaches click(View) with no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
        tvNextView = view;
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
        // super.unbind() runs before the fields are cleared, with target already saved locally.
        super.unbind();

        target.titels = null;
        target.etPwd = null;
        target.btnCountdown = null;

        // Each view loses its listener before its holder is nulled, so the activity is no longer
        // referenced by these views.
        btnCountdownView.setOnClickListener(null);
        btnCountdownView = null;
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
