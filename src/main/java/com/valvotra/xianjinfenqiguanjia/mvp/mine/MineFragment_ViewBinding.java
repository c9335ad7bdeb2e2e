/*
 * Attaches MineFragment's views after the base fragment binding has run. Seven lookups fill the
 * fragment's fields. Five debounced listeners send taps on the message area and the four entry
 * rows to the one click(View) method, which gets the tapped view to branch on. unbind() undoes
 * both steps: it clears the fields so the fragment drops its view references, and removes the
 * listeners so the views stop pointing at the fragment.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_ViewBinding;

/**
 * Binds the 7 view fields of MineFragment, and taps on rl_can_count_msg, ll_about_info,
 * ll_bill_all, ll_bill_daihuanhuan, ll_bill_weiwancheng go to click(View). Each id must be in the
 * fragment's layout with the view type cast to here, or binding throws.
 */
public class MineFragment_ViewBinding<T extends MineFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Five click-only views; the fragment has no fields for them, so these holders are unbind()'s
     * only way to reach them.
     */
    private View rlCanCountMsgView;
    private View llAboutInfoView;
    private View llBillAllView;
    private View llBillDaihuanhuanView;
    private View llBillWeiwanchengView;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsg'", TextView.class);
        // The view at tv_nomsg_count must be an ImageView or subclass; a TextView there makes
        // binding throw.
        target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg_count, "field 'tvNoMsg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // A RecyclerView is required at rv_bottom; a wrong type fails here at bind time rather
        // than at first use.
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
        // Typed as RelativeLayout, so a different container at msg_number_relayout throws during
        // binding.
        target.msgNumRelayout = Utils.findRequiredViewAsType(source, R.id.msg_number_relayout, "field 'msgNumRelayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_can_count_msg, "method 'click'");
        rlCanCountMsgView = view;
        // Each view gets its own listener instance, but ButterKnife keeps the debounce flag
        // static, so a tap on one entry briefly blocks taps on the others too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_info, "method 'click'");
        llAboutInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill_all, "method 'click'");
        llBillAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill_daihuanhuan, "method 'click'");
        llBillDaihuanhuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill_weiwancheng, "method 'click'");
        llBillWeiwanchengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the nulling below hits the same fragment even if the
        // base resets this.target.
        T target = this.target;
        super.unbind();

        target.ivLogo = null;
        target.tvMsg = null;
        target.tvNoMsg = null;
        target.tvName = null;
        target.tvPhone = null;
        target.rvBottom = null;
        target.msgNumRelayout = null;

        // A fragment can outlive its views, so listeners are removed to stop the old views calling
        // back into it.
        rlCanCountMsgView.setOnClickListener(null);
        rlCanCountMsgView = null;
        llAboutInfoView.setOnClickListener(null);
        llAboutInfoView = null;
        llBillAllView.setOnClickListener(null);
        llBillAllView = null;
        llBillDaihuanhuanView.setOnClickListener(null);
        llBillDaihuanhuanView = null;
        llBillWeiwanchengView.setOnClickListener(null);
        llBillWeiwanchengView = null;
    }
}
