/*
 * Loads the address from the "collectionurl" extra in an AgentWeb view that fills the bound
 * layout, and stores that AgentWeb in the inherited mAgentWeb field. The JS bridge object receives
 * both the AgentWeb and this activity, so page scripts can drive native screens.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;

/**
 * 我的收藏（网页）：extra "collectionurl" 为地址。页面自带关闭按钮和跳转，
 * 通过注入的 CollectionJSAndroidInterface（JS 中名为 android）调用原生页面
 */
public class CollectionWebActivity extends BaseWebActivity {

    @BindView(R.id.mywebview_linlayout)
    LinearLayout myLineralayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_web;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        String collectionurl = getIntent().getStringExtra("collectionurl");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready();
        //注入JS对象，页面通过 window.android.xxx() 调用
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new CollectionJSAndroidInterface(mAgentWeb, this));
        // The bridge is added before go(), so it is already in place for the first page that
        // loads.
        mAgentWeb.go(collectionurl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
