/*
 * Holds one parsed message. A caller checks ret, then walks getText() in order and renders each
 * block by its type, so the list order is the display order.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Personalcenter.msgDetails: ret 200 on success, data one message.
 */
public class MsgDetailsBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One message: title, time and its text and picture blocks in order.
     */
    public static class DataBean {

        private String name;
        private String push_time;
        private List<TextBean> text;

        public String getName() {
            return name;
        }

        public String getPush_time() {
            return push_time;
        }

        /**
         * Null when the answer leaves text out, so guard before iterating.
         */
        public List<TextBean> getText() {
            return text;
        }

        /**
         * One block of a message.
         */
        public static class TextBean {

            /**
             * 1: content is text; 2: content is a picture URL.
             */
            private int type;
            private String content;

            /**
             * Kept as an int, so an absent type reads as 0, which is neither text nor picture.
             */
            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
