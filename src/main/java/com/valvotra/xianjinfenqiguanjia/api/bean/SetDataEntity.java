/*
 * Holds the parsed settings page. A caller checks ret, then uses the string flags to show or hide
 * the comment and share entries, the share fields to build a share, haopin_url to rate the app and
 * push_remind for the reminder switch.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Personalcenter.setUpPage: ret 200 on success, msg the server text, data the settings
 * page.
 */
public class SetDataEntity {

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
     * Settings page: what to show and what to share.
     */
    public static class DataBean {

        /**
         * The link, image, title and text below together make one share; each is null if the
         * server leaves it out.
         */
        private String share_url;
        private String share_logo;
        private String share_title;
        private String share_content;
        /**
         * A "0"/"1" flag kept as the string the server sends; compare with "1".equals(value).
         */
        private String is_display_pinlun;
        /**
         * A "0"/"1" flag kept as the string the server sends; compare with "1".equals(value).
         */
        private String is_display_share;
        /**
         * The page opened to rate the app.
         */
        private String haopin_url;
        /**
         * "1" when push reminders are on, "0" when off.
         */
        private String push_remind;

        public String getShare_url() {
            return share_url;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        /**
         * Null when absent, which "1".equals(...) treats as hidden.
         */
        public String getIs_display_pinlun() {
            return is_display_pinlun;
        }

        public String getIs_display_share() {
            return is_display_share;
        }

        public String getHaopin_url() {
            return haopin_url;
        }

        /**
         * A string, not a boolean: "1".equals(getPush_remind()) gives the switch state, and null
         * reads as off.
         */
        public String getPush_remind() {
            return push_remind;
        }
    }
}
