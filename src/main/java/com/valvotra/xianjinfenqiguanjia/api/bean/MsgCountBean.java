/*
 * Holds the parsed unread-count answer. Its fields have only getters, so a missing key leaves ret
 * at 0 and data null, and a check for ret == 200 then treats the answer as a failure.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Personalcenter.msgNoRead: ret 200 on success, data the unread count.
 */
public class MsgCountBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unread messages.
     */
    public static class DataBean {

        /**
         * How many messages are unread.
         */
        private int no_read;

        public int getNo_read() {
            return no_read;
        }
    }
}
