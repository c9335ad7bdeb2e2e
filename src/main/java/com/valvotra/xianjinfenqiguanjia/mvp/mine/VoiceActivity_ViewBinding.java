/*
 * Binds VoiceActivity's layout. The title, the tv_commit button and two EditText inputs become
 * activity fields. tv_commit and the back bar get debounced listeners that call click(View).
 * unbind() nulls the four fields and detaches both listeners. It must not run twice, since the
 * holders are null after the first call.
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

/**
 * Binds the 4 view fields of VoiceActivity, and taps on unified_head_back_layout, tv_commit go to
 * click(View). Each id must be in the activity's layout with the view type cast to here, or
 * binding throws.
 */
public class VoiceActivity_ViewBinding<T extends VoiceActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holders that let unbind() detach the listeners; tvCommit is also a field on the activity.
     */
    private View unifiedHeadBackLayoutView;
    private View tvCommitView;

    @UiThread
    public VoiceActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        // Looked up once for both the typed field and the listener, so the message names both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // Debouncing keeps a quick double tap on tv_commit from calling click twice for one press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Both inputs are EditText, so the activity reads their text straight from these fields.
        target.etYourProblem = Utils.findRequiredViewAsType(source, R.id.et_your_problem, "field 'etYourProblem'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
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
        // target was saved before this call, so the clearing below still reaches the activity.
        super.unbind();

        target.titels = null;
        target.tvCommit = null;
        target.etYourProblem = null;
        target.etPhone = null;

        // Removing listeners stops the views from holding the activity through the anonymous
        // classes.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
