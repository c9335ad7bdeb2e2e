/*
 * Hands out the presenter built by a TallyModule. get() calls providePresenter() on every request
 * and turns a null result into a NullPointerException with the quoted message, so callers never
 * receive null. create() only wraps the module, whose non-null state is asserted only when
 * assertions are enabled.
 */
package com.valvotra.xianjinfenqiguanjia.injector.modules;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for TallyModule.providePresenter(). Each get() asks the module again; the component wraps
 * it in DoubleCheck to keep one presenter.
 */
public final class TallyModule_ProvidePresenterFactory implements Factory<IBasePresenter> {
    private final TallyModule module;

    public TallyModule_ProvidePresenterFactory(TallyModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IBasePresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBasePresenter> create(TallyModule module) {
        return new TallyModule_ProvidePresenterFactory(module);
    }
}
