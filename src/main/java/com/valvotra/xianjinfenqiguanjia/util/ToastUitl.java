/*
 * Shows a toast through the application context, so callers need no activity.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.widget.Toast;

import com.valvotra.xianjinfenqiguanjia.base.BaseApplication;

public class ToastUitl {
    public static void show(CharSequence message, int duration) {
        // duration goes to Toast.makeText as is, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
    }
}
