/*
 * Connects an EmergencyContactActivity's fields to the views in its layout, wires the clickable
 * views, and later undoes all of it. The constructor looks up each view by id in source, casts it
 * to the field's type and stores it on the target. Seven views also get a click listener that
 * forwards to target.onViewClicked(View), and those seven are kept in the private view fields so
 * unbind can detach their listeners. unbind must follow the constructor once only, since it
 * dereferences those fields and then nulls them.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * The type parameter lets the same binding serve any subclass of EmergencyContactActivity, since
 * every assignment goes through T.
 */
public class EmergencyContactActivity_ViewBinding<T extends EmergencyContactActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these seven fields holds a view that received a click listener, kept only so unbind
     * can remove that listener and drop the reference.
     */
    private View view2131231383;
    private View view2131230893;
    private View view2131230894;
    private View view2131230882;
    private View view2131230888;
    private View view2131230884;
    private View view2131230886;

    @UiThread
    public EmergencyContactActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredView throws an exception whose message uses this description when the id is
        // missing, so a layout without this view stops binding here instead of leaving a null
        // field.
        View view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and reports a type mismatch with the
        // same kind of message.
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        view2131231383 = view;
        // The debouncing listener drops repeat clicks that arrive too soon after one it has passed
        // on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same target method with the clicked view, so the
                // activity must tell the sources apart by that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.emergencyLianxiren1Edit = Utils.findRequiredViewAsType(source, R.id.emergency_lianxiren1_edit, "field 'emergencyLianxiren1Edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.emergency_tongxulu_img1, "field 'emergencyTongxuluImg1' and method 'onViewClicked'");
        target.emergencyTongxuluImg1 = Utils.castView(view, R.id.emergency_tongxulu_img1, "field 'emergencyTongxuluImg1'", ImageView.class);
        view2131230893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emergencyPhone1Edit = Utils.findRequiredViewAsType(source, R.id.emergency_phone1_edit, "field 'emergencyPhone1Edit'", EditText.class);
        target.emergencyGuanxi1Tv = Utils.findRequiredViewAsType(source, R.id.emergency_guanxi1_tv, "field 'emergencyGuanxi1Tv'", TextView.class);
        // emergencyTongxuluImg3 and emergencyTongxuluImg4 are bound as fields only; unlike Img1
        // and Img2 they get no click listener here.
        target.emergencyTongxuluImg3 = Utils.findRequiredViewAsType(source, R.id.emergency_tongxulu_img3, "field 'emergencyTongxuluImg3'", ImageView.class);
        target.emergencyLianxiren2Edit = Utils.findRequiredViewAsType(source, R.id.emergency_lianxiren2_edit, "field 'emergencyLianxiren2Edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.emergency_tongxulu_img2, "field 'emergencyTongxuluImg2' and method 'onViewClicked'");
        target.emergencyTongxuluImg2 = Utils.castView(view, R.id.emergency_tongxulu_img2, "field 'emergencyTongxuluImg2'", ImageView.class);
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emergencyPhone2Edit = Utils.findRequiredViewAsType(source, R.id.emergency_phone2_edit, "field 'emergencyPhone2Edit'", EditText.class);
        target.emergencyGuanxi2Tv = Utils.findRequiredViewAsType(source, R.id.emergency_guanxi2_tv, "field 'emergencyGuanxi2Tv'", TextView.class);
        target.emergencyTongxuluImg4 = Utils.findRequiredViewAsType(source, R.id.emergency_tongxulu_img4, "field 'emergencyTongxuluImg4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.emergency_baocun_tv, "field 'emergencyBaocunTv' and method 'onViewClicked'");
        target.emergencyBaocunTv = Utils.castView(view, R.id.emergency_baocun_tv, "field 'emergencyBaocunTv'", TextView.class);
        view2131230882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emergencyTopLayout = Utils.findRequiredViewAsType(source, R.id.emergency_top_layout, "field 'emergencyTopLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.emergency_kefu_tv, "field 'emergencyKefuTv' and method 'onViewClicked'");
        target.emergencyKefuTv = Utils.castView(view, R.id.emergency_kefu_tv, "field 'emergencyKefuTv'", TextView.class);
        view2131230888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // emergency_guanxi1_relayout and emergency_guanxi2_relayout are clickable but have no
        // field on the target, so after binding they are reachable only through the two private
        // view fields.
        view = Utils.findRequiredView(source, R.id.emergency_guanxi1_relayout, "method 'onViewClicked'");
        view2131230884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.emergency_guanxi2_relayout, "method 'onViewClicked'");
        view2131230886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the clearing below still
        // has a reference to it.
        T target = this.target;

        super.unbind();
        // After these assignments, any use of the bound fields meets null.
        target.unifiedHeadBackLayout = null;
        target.unifiedHeadTitleTx = null;
        target.emergencyLianxiren1Edit = null;
        target.emergencyTongxuluImg1 = null;
        target.emergencyPhone1Edit = null;
        target.emergencyGuanxi1Tv = null;
        target.emergencyTongxuluImg3 = null;
        target.emergencyLianxiren2Edit = null;
        target.emergencyTongxuluImg2 = null;
        target.emergencyPhone2Edit = null;
        target.emergencyGuanxi2Tv = null;
        target.emergencyTongxuluImg4 = null;
        target.emergencyBaocunTv = null;
        target.emergencyTopLayout = null;
        target.emergencyKefuTv = null;

        // Each listener is removed before its reference is dropped, which breaks the link from the
        // view through the anonymous listener back to the target. A second unbind would fail on
        // the first of these lines because the fields are already null.
        view2131231383.setOnClickListener(null);
        view2131231383 = null;
        view2131230893.setOnClickListener(null);
        view2131230893 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
        view2131230886.setOnClickListener(null);
        view2131230886 = null;
    }
}
