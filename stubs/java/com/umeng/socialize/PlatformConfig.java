/*
 * Stand-in for the Umeng share SDK's PlatformConfig: the app keys of the share platforms. A
 * platform whose keys were never set cannot be shared to (ShareAction reports onError).
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        String[] keys = {appId, appSecret};
        configs.put(SHARE_MEDIA.WEIXIN, keys);
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl});
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return configs.containsKey(platform);
    }
}
