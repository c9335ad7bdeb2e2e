/*
 * Reads and writes string preferences in a private file named after the package, through static
 * methods.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; getValue gives "" for a missing key.
 */
public class SharedPrefsUtils {
    /**
     * Static and set only by the constructor, so one instance must be created before getValue or
     * putValue is called; each new instance replaces the previous one.
     */
    private static SharedPreferences sharedPreferences;

    public SharedPrefsUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getValue(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static void putValue(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
