/*
 * Maps a HostType code to one of the two base URL constants.
 */
package com.valvotra.xianjinfenqiguanjia.api;

public class ApiConstants {
    /**
     * 整个app的接口的主机 URL
     */
    public static final String lOAN_STEWARD_MAIN_HOST = "https://api.loanapp.example";
    public static final String GANK_PHOTO_HOST = "http://gank.io/api/";


    public static String getHost(int hostType) {
        String host = "";
        switch (hostType) {
            case HostType.lOAN_STEWARD_MAIN_HOST:
                host = lOAN_STEWARD_MAIN_HOST;
                break;
            case HostType.GANK_GIRL_PHOTO:
                host = GANK_PHOTO_HOST;
                break;
        }
        // Codes other than the two HostType values return the empty string, since host keeps its
        // initial value.
        return host;
    }
}
