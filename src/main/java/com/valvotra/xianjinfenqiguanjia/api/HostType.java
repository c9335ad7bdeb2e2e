package com.valvotra.xianjinfenqiguanjia.api;

public class HostType {
    /**
     * 整个app的接口的主机 URL
     */
    public static final int lOAN_STEWARD_MAIN_HOST = 1;
    public static final int GANK_GIRL_PHOTO = 2;
    /**
     * Equals the number of host constants above; adjust it when adding one.
     */
    public static final int TYPE_COUNT = 2;

}
