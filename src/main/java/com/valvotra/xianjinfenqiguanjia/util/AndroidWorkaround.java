/*
 * Fits the first child of a given content view to the window's visible frame. On every global
 * layout it sets the child's height to the frame's bottom edge, so the content ends where the
 * visible area ends. assistActivity wires this up, and the instance lives on only through the
 * registered listener. A separate static helper reads the system bool config_showNavigationBar.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the content above a device's on-screen navigation bar.
 */
public class AndroidWorkaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(View content) {
        // The instance is not kept here; the layout listener it registers holds the only
        // reference.
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        // The given view must be a ViewGroup with at least one child, or this line or the next one
        // fails.
        mChildOfContent = ((ViewGroup) content).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // The listener only fires on a later layout pass on the same thread, so this field is
        // assigned before its first use.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // r.bottom is the bottom edge of the visible frame in window coordinates, used directly as
        // a height: a bottom of 1794 px sets the child to 1794 px.
        int usableHeightNow = r.bottom;
        // requestLayout triggers another global layout, so resizing only on a change keeps the
        // listener from looping.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and the id > 0 check avoids
        // asking getBoolean for a missing resource.
        return id > 0 && rs.getBoolean(id);
    }
}
