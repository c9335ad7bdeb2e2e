/*
 * Connects AccountSecurityActivity's layout. Two text views go into the activity's fields, and
 * four areas (login, security, logout and header back) all send their taps to one click(View). The
 * private view fields exist only for unbind(), which clears the activity's fields and detaches
 * each listener. For that reason unbind() must follow a completed constructor and can run only
 * once.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 2 view fields of AccountSecurityActivity, and taps on rl_login, rl_security,
 * tv_logout, unified_head_back_layout go to click(View). Each id must be in the activity's layout
 * with the view type cast to here, or binding throws.
 */
public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> extends BaseActivity_ViewBinding<T> {
    private View rlLoginView;
    private View rlSecurityView;
    private View tvLogoutView;
    private View unifiedHeadBackLayoutView;

    @UiThread
    public AccountSecurityActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The field name differs from the id here. The quoted string is what a failed lookup
        // reports, so it names the field, not the id.
        target.anquanmaTv = Utils.findRequiredViewAsType(source, R.id.zccount_srcurity_anquanma_tv, "field 'anquanmaTv'", TextView.class);
        target.unTitles = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unTitles'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_login, "method 'click'");
        rlLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_security, "method 'click'");
        rlSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'click'");
        tvLogoutView = view;
        // The debouncing also applies to the logout area, so a quick double tap on it reaches
        // click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The header back area is bound last. If any earlier id is missing, the constructor throws
        // before this point, leaving some fields set and no back listener.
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
        // The target is copied before super.unbind(), so the fields below can still be cleared
        // through the local variable.
        T target = this.target;
        super.unbind();

        target.anquanmaTv = null;
        target.unTitles = null;

        // Detaching the listeners, each of which holds the target, keeps any view that survives
        // from holding on to a finished activity.
        rlLoginView.setOnClickListener(null);
        rlLoginView = null;
        rlSecurityView.setOnClickListener(null);
        rlSecurityView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
    }
}
