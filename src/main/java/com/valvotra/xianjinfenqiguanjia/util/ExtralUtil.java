/*
 * Reads the install channel from the manifest meta-data and builds request signatures.
 * getApplicationMetaValue yields the raw meta value, which getChannel trims to the part after the
 * last underscore. getSignByMap sorts and joins the parameters, appends the sign key from
 * AppConfig and hashes the result with Md5Util.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valvotra.xianjinfenqiguanjia.app.AppConfig;

import java.util.Map;
import java.util.TreeMap;

/**
 * Channel from the manifest meta-data, and the request signature.
 */
public class ExtralUtil {
    public static final String CHANNEL_META = "CHANNEL_ID";
    /**
     * Mutable static that starts as AppConfig.CHANNEL_ID, so any caller may overwrite it.
     */
    public static String CHANNEL_ID = AppConfig.CHANNEL_ID;

    /**
     * The manifest's channel meta-data, or null when there is none.
     */
    public static String getApplicationMetaValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(CHANNEL_META) != null) {
                // String.valueOf also turns non-string meta-data, such as a number written in the
                // manifest, into text.
                return String.valueOf(info.metaData.get(CHANNEL_META));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.loge("渠道读取失败：" + e);
        }
        return null;
    }

    /**
     * The channel id in a meta value: "51", or a marked value like "channel_51", gives "51".
     */
    public static String getChannel(String metaValue) {
        // lastIndexOf returns -1 when there is no underscore, so substring(0) keeps the whole
        // value; metaValue must not be null.
        return metaValue.substring(metaValue.lastIndexOf('_') + 1).trim();
    }

    /**
     * key=value pairs in key order, joined with "&".
     */
    public static String mapNexttoStringarr(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts keys in natural String order, so {b=2, a=1} gives "a=1&b=2"
        // whatever the input map's order; an empty map gives "".
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * MD5 of the joined parameters plus the sign key, upper-cased.
     */
    public static String getSignByMap(Map<String, String> map) {
        // The key follows the last value with no separator, and the 32 lower-case hex characters
        // become upper case.
        return Md5Util.md5_encrypt(mapNexttoStringarr(map) + AppConfig.MyCountKey).toUpperCase();
    }
}
