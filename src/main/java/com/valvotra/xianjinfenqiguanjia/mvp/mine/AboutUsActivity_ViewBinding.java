/*
 * Connects AboutUsActivity's layout to its fields and its click handler. The constructor puts five
 * views into the activity's fields and wires four clickable areas to a single click(View);
 * unbind() undoes all of it. The four click views are kept in private fields only so that unbind()
 * can remove their listeners. Both methods must run on the UI thread. unbind() depends on every
 * click view field having been set, so it works once, after a constructor that finished.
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
 * Binds the 5 view fields of AboutUsActivity, and taps on about_unified_head_back_layout,
 * rl_guanwang, rl_tel, rl_xieyi go to click(View). Each id must be in the activity's layout with
 * the view type cast to here, or binding throws.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> extends BaseActivity_ViewBinding<T> {
    private View aboutUnifiedHeadBackLayoutView;
    private View rlGuanwangView;
    private View rlTelView;
    private View rlXieyiView;

    @UiThread
    public AboutUsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The quoted text names the field in the error that a missing id or a wrong view type
        // raises, so a bad layout points straight at the field that needs it.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvGuangwang = Utils.findRequiredViewAsType(source, R.id.tv_guangwang, "field 'tvGuangwang'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.about_unified_head_back_layout, "method 'click'");
        aboutUnifiedHeadBackLayoutView = view;
        // The debouncing listener ignores a second tap that arrives before the first one's
        // handling has been posted back, so a quick double tap does not run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four areas call the same click(View); the activity tells them apart by the
                // view it is passed.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guanwang, "method 'click'");
        rlGuanwangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tel, "method 'click'");
        rlTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'click'");
        rlXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind(), so the fields below can still be cleared
        // through the local variable even if the base class drops its own reference.
        T target = this.target;
        super.unbind();

        // Nulling the fields drops the activity's references to the layout, so a later use of them
        // fails at once instead of touching views that have been unbound.
        target.ivLogo = null;
        target.tvTel = null;
        target.tvGuangwang = null;
        target.tvName = null;
        target.tvVersion = null;

        // Each anonymous listener holds the target, so removing the listeners keeps a view that
        // outlives the activity from keeping the activity reachable.
        aboutUnifiedHeadBackLayoutView.setOnClickListener(null);
        aboutUnifiedHeadBackLayoutView = null;
        rlGuanwangView.setOnClickListener(null);
        rlGuanwangView = null;
        rlTelView.setOnClickListener(null);
        rlTelView = null;
        rlXieyiView.setOnClickListener(null);
        rlXieyiView = null;
    }
}
