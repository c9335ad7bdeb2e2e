/*
 * Butter Knife binding for WelcomeActivity. The constructor first lets the base binding run, then
 * looks up five views in source by id and stores them in the activity's fields. unbind clears
 * those same fields after the base unbind. findRequiredViewAsType throws if an id is missing or
 * has the wrong view type.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mIn_vp = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'mIn_vp'", ViewPager.class);
        target.mBtn_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mBtn_next'", Button.class);
        target.mIn_ll = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'mIn_ll'", LinearLayout.class);
        target.mLight_dots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'mLight_dots'", ImageView.class);
        target.rlDots = Utils.findRequiredViewAsType(source, R.id.rl_dots, "field 'rlDots'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the fields below are cleared on
        // the same object whatever the base does to this.target.
        T target = this.target;
        super.unbind();

        target.mIn_vp = null;
        target.mBtn_next = null;
        target.mIn_ll = null;
        target.mLight_dots = null;
        target.rlDots = null;
    }
}
