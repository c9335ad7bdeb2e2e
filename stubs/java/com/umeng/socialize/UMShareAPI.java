/*
 * Stand-in for the Umeng share SDK's UMShareAPI: the per-process share entry point. Shares here
 * finish at once (see ShareAction), so no platform ever answers through onActivityResult and
 * it has nothing to hand on.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
