/*
 * Hands out the list adapter built by a TallyModule. get() calls provideAdapter() on every request
 * and turns a null result into a NullPointerException with the quoted message, so callers never
 * see null. create() only wraps the module, whose non-null state is asserted only when assertions
 * are enabled.
 */
package com.valvotra.xianjinfenqiguanjia.injector.modules;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TallyModule.provideAdapter(). Each get() makes a new adapter; the component wraps it
 * in DoubleCheck to keep one.
 */
public final class TallyModule_ProvideAdapterFactory implements Factory<BaseQuickAdapter> {
    private final TallyModule module;

    public TallyModule_ProvideAdapterFactory(TallyModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BaseQuickAdapter get() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseQuickAdapter> create(TallyModule module) {
        return new TallyModule_ProvideAdapterFactory(module);
    }
}
