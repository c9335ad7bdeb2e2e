/*
 * Debug and error logging under AppConfig.DEBUG_TAG, switched by one static flag.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.util.Log;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;

/**
 * 日志：logInit(true) 才输出
 */
public class LogUtils {
    /**
     * Starts false, so nothing is logged until logInit(true) runs; the flag is shared by every
     * caller.
     */
    private static boolean DEBUG_ENABLE = false;

    public static void logInit(boolean debug) {
        DEBUG_ENABLE = debug;
    }

    public static void logd(String message) {
        if (DEBUG_ENABLE) {
            Log.d(AppConfig.DEBUG_TAG, message);
        }
    }

    public static void loge(String message) {
        if (DEBUG_ENABLE) {
            Log.e(AppConfig.DEBUG_TAG, message);
        }
    }
}
