/*
 * Holds the parsed update check. A caller checks ret, then branches on is_update to force, offer
 * or skip the download from update_url with update_content as the notes, and uses the two flags to
 * show or hide the loan and news tabs.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Shelves.AndroidShelves (update check): ret 200 on success, data what to offer and
 * which tabs to show.
 */
public class UpdateAppEntity {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Update offer and tab switches.
     */
    public static class DataBean {

        /**
         * "1": forced update; "2": optional update; "3": no update.
         */
        private String is_update;
        /**
         * The update notes, one line each.
         */
        private List<String> update_content;
        /**
         * Where the new apk is downloaded from.
         */
        private String update_url;
        /**
         * A "0"/"1" flag kept as the string the server sends; compare with "1".equals(value).
         */
        private String is_display_loan;
        /**
         * A "0"/"1" flag kept as the string the server sends; compare with "1".equals(value).
         */
        private String is_display_news;

        /**
         * Compare as strings: "1".equals(...) marks a forced update, while null or any value
         * outside "1" to "3" matches none of the documented cases.
         */
        public String getIs_update() {
            return is_update;
        }

        /**
         * Null when absent, so guard before reading the lines.
         */
        public List<String> getUpdate_content() {
            return update_content;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public String getIs_display_loan() {
            return is_display_loan;
        }

        public String getIs_display_news() {
            return is_display_news;
        }
    }
}
