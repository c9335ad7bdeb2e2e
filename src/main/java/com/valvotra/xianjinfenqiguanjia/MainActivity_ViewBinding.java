/*
 * Binds MainActivity's frame container and bottom tab bar by id after the base binding has run,
 * and clears both on unbind.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails, naming the field, when the view is missing or of another
        // type.
        target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
        target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tabBottom'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind so that both fields can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.flBody = null;
        target.tabBottom = null;
    }
}
