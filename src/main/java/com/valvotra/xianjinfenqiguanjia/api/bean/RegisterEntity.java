/*
 * Holds the parsed sign-up answer. A caller tells success (200) from refusal (402) by ret, shows
 * msg, and on success reads user_id and page_jump.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=User.subUserReg: ret 200 on success, 402 when refused; msg is the server text.
 */
public class RegisterEntity {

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
     * The registered user.
     */
    public static class DataBean {

        private String user_id;
        /**
         * "1": go on to set the password.
         */
        private String page_jump;

        public String getUser_id() {
            return user_id;
        }

        /**
         * Only "1" leads on to the password step; null or any other value does not.
         */
        public String getPage_jump() {
            return page_jump;
        }
    }
}
