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

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
