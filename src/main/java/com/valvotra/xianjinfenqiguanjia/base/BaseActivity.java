/*
 * Base screen class. onCreate fixes the order: layout, view binding, presenter injection,
 * initView, then a first updateViews(false), so views exist before injection and the presenter
 * exists before any loading. Each screen is registered with AppManager and gets its own RxManager,
 * and onDestroy clears it, unbinds the views and unregisters the screen. The IBaseView callbacks
 * are empty so subclasses override only the ones they need.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBaseView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.util.AppManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, runs initInjector, initView and
 * updateViews(false), and keeps the screen's subscriptions in mRxManager until it is destroyed.
 */
public abstract class BaseActivity<T extends IBasePresenter> extends RxAppCompatActivity implements IBaseView {
    /**
     * Filled by initInjector; it is null before that step in onCreate, and initView and
     * updateViews may use it.
     */
    @Inject
    protected T mPresenter;
    public Context mContext;
    public RxManager mRxManager;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so helpers like showShortToast work during the init steps below.
        mContext = this;
        mRxManager = new RxManager();
        AppManager.getAppManager().addActivity(this);
        // Must come before ButterKnife.bind, which looks up views in the content just set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Runs after binding and before initView, so initView can already use mPresenter.
        initInjector();
        initView();
        updateViews(false);
    }

    public abstract int getLayoutId();

    protected abstract void initInjector();

    public abstract void initView();

    /**
     * isRefresh is false on the first load from onCreate; a subclass passes true when it calls
     * this again to reload.
     */
    protected abstract void updateViews(boolean isRefresh);

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle's bindToLifecycle, which ends the stream at the lifecycle event
        // matching the one it was bound in.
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
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    public void closeActivity(Activity activity) {
        activity.finish();
    }

    /**
     * 标题栏背景延伸到状态栏：状态栏透明，窗口背景为给定的图
     */
    public void setTitleColorsinfoMainmy(Activity activity, int resId) {
        // Below Lollipop only the window background is set, and the status bar keeps its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        activity.getWindow().setBackgroundDrawableResource(resId);
    }

    public void SetStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the screen's subscriptions so no result is delivered to a destroyed screen.
        mRxManager.clear();
        // Null only if onCreate never reached the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
