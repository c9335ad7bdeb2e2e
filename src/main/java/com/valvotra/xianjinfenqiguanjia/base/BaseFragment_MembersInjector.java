package com.valvotra.xianjinfenqiguanjia.base;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field that BaseFragment declares. The subclasses' injectors call
 * injectMPresenter, since they cannot reach the protected field from their own packages.
 */
public final class BaseFragment_MembersInjector<T extends IBasePresenter>
        implements MembersInjector<BaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends IBasePresenter> MembersInjector<BaseFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static <T extends IBasePresenter> void injectMPresenter(
            BaseFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
