/*
 * Holds the parsed code check of the forgotten-password flow. A caller branches on ret, shows msg
 * on 402, and on 200 reads user_id from data.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Sms.chkSms on the forgotten-password screen: ret 200 when the code is right, 402 when
 * refused; msg is the server text; data the user.
 */
public class UpdatePwdBean {

    private int ret;
    private DataBean data;
    private String msg;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The user the code belongs to.
     */
    public static class DataBean {

        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
