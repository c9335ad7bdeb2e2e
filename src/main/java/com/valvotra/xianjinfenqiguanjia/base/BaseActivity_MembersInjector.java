/*
 * Sets a screen's presenter with one get() call on its Provider, so the provider's scope decides
 * whether screens share one presenter.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import javax.inject.Provider;

/**
 * Injects the presenter field that BaseActivity declares. The subclasses' injectors call
 * injectMPresenter, since they cannot reach the protected field from their own packages.
 */
public final class BaseActivity_MembersInjector {

    public static <T extends IBasePresenter> void injectMPresenter(
            BaseActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
