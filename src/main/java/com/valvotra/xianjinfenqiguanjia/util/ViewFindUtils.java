/*
 * Finds a child view by id and casts it to the type the caller assigns it to.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.view.View;

/**
 * 查找子控件，省去强制类型转换
 */
public class ViewFindUtils {

    private ViewFindUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // The cast is unchecked: a wrong type fails with ClassCastException at the caller, and a
        // missing id returns null.
        return (T) view.findViewById(id);
    }
}
