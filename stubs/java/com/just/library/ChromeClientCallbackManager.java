/*
 * Stand-in for the AgentWeb library's ChromeClientCallbackManager: holds ReceivedTitleCallback,
 * which AgentBuilder.setReceivedTitleCallback accepts; it is told each page title as the WebView
 * receives it.
 */
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
