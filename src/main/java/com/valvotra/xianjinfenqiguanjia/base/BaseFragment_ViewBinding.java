/*
 * Keeps the page until unbind. Subclass bindings clear their views and then call super.unbind(),
 * and a second call throws since target is already null.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of BaseFragment, which binds no views itself; the fragments' bindings extend it.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseFragment_ViewBinding(T target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared so the binding no longer holds the fragment.
        this.target = null;
    }
}
