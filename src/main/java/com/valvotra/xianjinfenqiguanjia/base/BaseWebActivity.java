/*
 * Forwards back presses and pause, resume and destroy to mAgentWeb. Subclasses must set mAgentWeb
 * in initView, because the lifecycle overrides call it without a null check.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import android.view.KeyEvent;

import com.just.library.AgentWeb;

/**
 * Base of the web screens: the page set up in initView (mAgentWeb) goes back first on the back
 * key and follows the screen's pause, resume and destroy.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected AgentWeb mAgentWeb;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page handles the key itself, for example by going back in its history, the
        // screen does not close.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
