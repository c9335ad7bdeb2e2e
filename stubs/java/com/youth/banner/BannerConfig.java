/*
 * Stand-in for the Banner library's BannerConfig: the indicator style and gravity constants.
 * The app sets CIRCLE_INDICATOR and CENTER.
 */
package com.youth.banner;

public class BannerConfig {
    /** 不显示指示器 */
    public static final int NOT_INDICATOR = 0;
    /** 圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;

    /** 指示器居中 */
    public static final int CENTER = 6;
}
