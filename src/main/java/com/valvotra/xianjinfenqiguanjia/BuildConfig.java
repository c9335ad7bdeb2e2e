package com.valvotra.xianjinfenqiguanjia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valvotra.xianjinfenqiguanjia";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "a_xianjinfenqigj_huawei";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean LOG_DEBUG  = false;
}
