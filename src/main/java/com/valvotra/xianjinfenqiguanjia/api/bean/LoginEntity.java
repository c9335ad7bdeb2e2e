/*
 * Gson fills the login answer by field name. data holds the user id and the next-screen flag, and
 * it stays null when the key is absent.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=User.subUserLogin: ret 200 on success, 402 when the phone is not registered; msg is
 * the server text.
 */
public class LoginEntity {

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
     * The signed-in user.
     */
    public static class DataBean {

        private String user_id;
        /**
         * "0": go to the main screen; "1": the user must set a password first.
         */
        private String page_jump;

        public String getUser_id() {
            return user_id;
        }

        /**
         * A string flag, so compare it with "0" or "1" using equals.
         */
        public String getPage_jump() {
            return page_jump;
        }
    }
}
