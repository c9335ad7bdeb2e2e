/*
 * Negates FormatUtil.isStringEmpty, so null and blank text both give false.
 */
package com.valvotra.xianjinfenqiguanjia.util;

public class StringUtils {
    public static boolean isNotStringEmpty(String str) {
        return !FormatUtil.isStringEmpty(str);
    }
}
