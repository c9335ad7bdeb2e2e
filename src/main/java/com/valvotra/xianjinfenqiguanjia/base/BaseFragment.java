/*
 * Base tab-page class. onCreateView inflates the layout without attaching it, then binds views,
 * injects the presenter, runs initView and a first updateViews(false), so each step can rely on
 * the ones before it. Each view creation gets a new RxManager, and onDestroyView clears it,
 * unbinds and drops rootView, so subscriptions and views live only as long as the page's view.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBaseView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages: inflates getLayoutResource(), binds the views, runs initInjector,
 * initView and updateViews(false), and keeps the page's subscriptions in mRxManager.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends RxFragment implements IBaseView {
    @Inject
    protected T mPresenter;
    protected Context mContext;
    public RxManager mRxManager;
    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the fragment manager attaches rootView itself; attaching it here as well
        // would add it twice.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // The host activity, used for toasts and intents; it is set before the init steps so they
        // can use it.
        mContext = getActivity();
        mRxManager = new RxManager();
        unbinder = ButterKnife.bind(this, rootView);
        initInjector();
        initView();
        updateViews(false);
        return rootView;
    }

    protected abstract int getLayoutResource();

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void updateViews(boolean isRefresh);

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.<T>bindToLifecycle();
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void finishRefresh() {
    }

    public void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Uses getActivity(), so it must be called while the page is attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 页面所在窗口的标题栏背景
     */
    public void setTitleColorsinfoMainmy(int resId) {
        ((BaseActivity) getActivity()).setTitleColorsinfoMainmy(getActivity(), resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end with the view, not the fragment, since a tab page may get a new view
        // later.
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dropped so the fragment does not keep the detached view tree.
        rootView = null;
    }
}
