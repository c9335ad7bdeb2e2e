/*
 * Formats epoch milliseconds with a pattern the caller supplies.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 把毫秒时间戳按 format（如 "yyyy-MM-dd"）格式化成字符串，使用本机时区
     */
    public static String getFormatTimeFromTimestamp(long timestamp, String format) {
        // A new formatter per call means no instance is shared between threads; an invalid pattern
        // throws IllegalArgumentException here.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }
}
