/*
 * Stand-in for the AgentWeb library's AgentWeb: puts an android.webkit.WebView (JavaScript and
 * DOM storage on, links opened inside it) with a thin progress bar on top into the given parent
 * ViewGroup, and loads pages into it. Built in the usual chain:
 *
 *   mAgentWeb = AgentWeb.with(activityOrFragment)
 *           .setAgentWebParent(parent, new LinearLayout.LayoutParams(-1, -1))
 *           .useDefaultIndicator()
 *           .setReceivedTitleCallback(callback)       // optional
 *           .createAgentWeb()
 *           .ready()
 *           .go(url);
 *   mAgentWeb.getJsInterfaceHolder().addJavaObject("android", obj);
 *   mAgentWeb.handleKeyEvent(keyCode, event)             // true when the page went back
 *   mAgentWeb.getWebLifeCycle().onPause() / onResume() / onDestroy()
 *
 * Written for this app's web screens; only these members.
 */
package com.just.library;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    /** 进度条颜色与高度(dp) */
    private static final int INDICATOR_COLOR = Color.parseColor("#1aad19");
    private static final int INDICATOR_HEIGHT_DP = 2;

    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebLifeCycle webLifeCycle;

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null");
        }
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("fragment is not attached to an activity");
        }
        return new AgentBuilder(activity);
    }

    private AgentWeb(final AgentBuilder builder) {
        Activity activity = builder.activity;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(INDICATOR_COLOR));
            int height = (int) (INDICATOR_HEIGHT_DP
                    * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height)));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }

        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });

        jsInterfaceHolder = new JsInterfaceHolder();
        webLifeCycle = new WebLifeCycle();
        builder.parent.addView(container, builder.layoutParams != null ? builder.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 准备完毕, 接着 go(url) */
    public AgentWeb ready() {
        return this;
    }

    /** 加载网页; url 为空时不加载 */
    public AgentWeb go(String url) {
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return this;
    }

    /** 返回键: 网页能后退就后退并返回 true, 否则返回 false; 其他键不处理 */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** 向页面的 JavaScript 注入 Java 对象 */
    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** 跟随页面生命周期 */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** WebView 放进 parent, 用 layoutParams 布局 */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** 顶部显示加载进度条 */
        public AgentBuilder useDefaultIndicator() {
            this.useIndicator = true;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("setAgentWebParent first");
            }
            return new AgentWeb(this);
        }
    }
}
