/*
 * Stand-in for the AgentWeb library's AgentWeb: puts an android.webkit.WebView (JavaScript and
 * DOM storage on, links opened inside it) with a thin progress bar on top into the given parent
 * ViewGroup, and loads pages into it. Built in the usual chain:
 *
 *   mAgentWeb = AgentWeb.with(activityOrFragment)
 *           .setAgentWebParent(parent, new LinearLayout.LayoutParams(-1, -1))
 *           .useDefaultIndicator()                    // or .setIndicatorColorWithHeight(color, dp)
 *           .setReceivedTitleCallback(callback)       // optional
 *           .setWebViewClient(client)                 // optional
 *           .setWebChromeClient(client)               // optional: gets onProgressChanged and
 *                                                     // onReceivedTitle passed on
 *           .addJavascriptInterface("android", obj)   // optional
 *           .createAgentWeb()
 *           .ready()
 *           .go(url);
 *   mAgentWeb.getJsInterfaceHolder().addJavaObject("android", obj);
 *   mAgentWeb.back() / handleKeyEvent(keyCode, event)   // true when the page went back
 *   mAgentWeb.getWebCreator().get()                      // the WebView
 *   mAgentWeb.getLoader().loadUrl(url)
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

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    private final FrameLayout container;
    private final WebView webView;
    private final ProgressBar indicator;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;
    private final UrlLoader loader;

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
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            int height = (int) (builder.indicatorHeightDp
                    * activity.getResources().getDisplayMetrics().density + 0.5f);
            container.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height)));
            indicator.setVisibility(View.GONE);
        } else {
            indicator = null;
        }

        final WebChromeClient userChrome = builder.webChromeClient;
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (userChrome != null) {
                    userChrome.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
                if (userChrome != null) {
                    userChrome.onReceivedTitle(view, title);
                }
            }
        });

        jsInterfaceHolder = new JsInterfaceHolder();
        for (Map.Entry<String, Object> entry : builder.javaObjects.entrySet()) {
            jsInterfaceHolder.addJavaObject(entry.getKey(), entry.getValue());
        }
        webCreator = new WebCreator();
        webLifeCycle = new WebLifeCycle();
        loader = new UrlLoader();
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
            loader.loadUrl(url);
        }
        return this;
    }

    /** 网页能后退就后退并返回 true, 否则返回 false */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** 返回键交给 back(); 其他键不处理 */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public UrlLoader getLoader() {
        return loader;
    }

    /** 向页面的 JavaScript 注入 Java 对象 */
    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }

        public JsInterfaceHolder addJavaObjects(Map<String, Object> objects) {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                addJavaObject(entry.getKey(), entry.getValue());
            }
            return this;
        }
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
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
        private int indicatorColor = Color.parseColor("#1aad19");
        private int indicatorHeightDp = 2;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private final Map<String, Object> javaObjects = new LinkedHashMap<>();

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

        /** 进度条用默认颜色 */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setIndicatorColor(int color) {
            this.useIndicator = true;
            this.indicatorColor = color;
            return this;
        }

        /** 进度条颜色和高度(dp) */
        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            this.useIndicator = true;
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** 只有 onProgressChanged 和 onReceivedTitle 会转给它 */
        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javaObjects.put(name, object);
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
