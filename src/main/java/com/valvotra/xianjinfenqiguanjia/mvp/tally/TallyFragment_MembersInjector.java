/*
 * Dagger member injector for TallyFragment. create wraps two providers, and injectMembers copies
 * one value from each into the fragment, so mAdapter is non-null only after injection has run.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_MembersInjector;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects TallyFragment: the presenter field of BaseFragment through the base class injector, and
 * the fragment's own adapter field mAdapter.
 */
public final class TallyFragment_MembersInjector implements MembersInjector<TallyFragment> {
    private final Provider<IBasePresenter> mPresenterProvider;

    private final Provider<BaseQuickAdapter> mAdapterProvider;

    public TallyFragment_MembersInjector(
            Provider<IBasePresenter> mPresenterProvider, Provider<BaseQuickAdapter> mAdapterProvider) {
        // These asserts check the providers only when the JVM runs with assertions enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<TallyFragment> create(
            Provider<IBasePresenter> mPresenterProvider, Provider<BaseQuickAdapter> mAdapterProvider) {
        return new TallyFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(TallyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class presenter field is set first, then the fragment's own adapter field. Each
        // call takes a new get() from both providers, whatever scope they apply.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mAdapter = mAdapterProvider.get();
    }
}
