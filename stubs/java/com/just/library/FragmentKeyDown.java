/*
 * Stand-in for the AgentWeb library's FragmentKeyDown: a fragment that may consume a key event
 * the activity passes on (for example back, to go back in its web page); true means consumed.
 */
package com.just.library;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
