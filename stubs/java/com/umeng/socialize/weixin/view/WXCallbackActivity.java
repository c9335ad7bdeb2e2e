/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity: the screen WeChat returns to after a
 * share. No WeChat client exists here, so it has nothing to hand on and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
