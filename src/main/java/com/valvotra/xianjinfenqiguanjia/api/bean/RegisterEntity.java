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

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPage_jump() {
            return page_jump;
        }

        public void setPage_jump(String page_jump) {
            this.page_jump = page_jump;
        }
    }
}
