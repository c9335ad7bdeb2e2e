/*
 * Holds app-wide settings. CHANNEL_ID, USER_ID and USER_PHONE are not final, so any code may
 * reassign them; MyCountKey is appended to the parameters before MD5 signing in AppApplication.
 */
package com.valvotra.xianjinfenqiguanjia.app;

public class AppConfig {
    public static final String PRODUCT_ID = "11";
    public static String CHANNEL_ID = "51";
    public static String USER_ID = "";
    public static String USER_PHONE = "";

    public static final String MyCountKey = "YOUR_SIGN_KEY";
    /**
     * 打印LOG的TAG
     */
    public static final String DEBUG_TAG = "RivenLog";
}
