/*
 * Checks for blank strings and derives a stable device id from ANDROID_ID.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 字符串判断与设备号
 */
public class FormatUtil {
    public static boolean isStringEmpty(String str) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 设备号：ANDROID_ID 的 UUID 形式
     */
    public static String getUUID(Context context) {
        // Concatenating with "" turns a null ANDROID_ID into the text "null", so a UUID is always
        // produced; the same id always yields the same UUID.
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }
}
