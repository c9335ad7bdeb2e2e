/*
 * Hands out the presenter built by a BankCardListModule. get() calls providePresenter() on every
 * request and turns a null result into a NullPointerException carrying the quoted message, so
 * callers never see null. create() only wraps the module, which must not be null; the assert
 * checks this only when assertions are enabled.
 */
package com.valvotra.xianjinfenqiguanjia.injector.modules;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for BankCardListModule.providePresenter(). Each get() asks the module again; the
 * component wraps it in DoubleCheck to keep one presenter.
 */
public final class BankCardListModule_ProvidePresenterFactory implements Factory<IBasePresenter> {
    private final BankCardListModule module;

    public BankCardListModule_ProvidePresenterFactory(BankCardListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IBasePresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBasePresenter> create(BankCardListModule module) {
        return new BankCardListModule_ProvidePresenterFactory(module);
    }
}
