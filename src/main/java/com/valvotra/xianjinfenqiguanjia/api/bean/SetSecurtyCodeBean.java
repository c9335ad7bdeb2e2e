/*
 * Has no data part, so a caller only branches on ret and shows msg; an absent ret reads as 0,
 * which is a failure.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=User.setUserSecurityPwd: only the result code (200 on success) and the server text
 * are read.
 */
public class SetSecurtyCodeBean {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
