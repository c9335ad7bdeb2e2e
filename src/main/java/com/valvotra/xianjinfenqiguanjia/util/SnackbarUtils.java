/*
 * Shows a short message at the bottom of an activity's content view.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackbarUtils {
    /**
     * 在页面底部提示；isLong 为 true 时显示较长时间
     */
    public static void showSnackbar(Activity activity, String message, boolean isLong) {
        // android.R.id.content is the root holding the activity's layout, so the bar appears over
        // whatever screen is shown.
        Snackbar.make(activity.findViewById(android.R.id.content), message,
                isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }
}
