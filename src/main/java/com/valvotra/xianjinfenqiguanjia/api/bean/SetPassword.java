/*
 * Holds the parsed answer after the login password is set. A caller checks ret for 200, shows msg
 * otherwise, and reads the user id from data.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=User.setUserPwd (set the login password after sign-up): ret 200 on success, msg the
 * server text, data the user.
 */
public class SetPassword {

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
     * The user whose password was set.
     */
    public static class DataBean {

        private String user_id;

        /**
         * Null when the answer leaves user_id out.
         */
        public String getUser_id() {
            return user_id;
        }
    }
}
