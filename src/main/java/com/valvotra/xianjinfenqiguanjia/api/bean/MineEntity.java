/*
 * Holds the mine page answer as Gson builds it: the user's avatar, nickname, phone and
 * security-code flag, plus a list of menu entries that each have a key and a title. Missing keys
 * leave values null, and ret reads 0.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Personalcenter.indexPage (the "mine" page): ret 200 on success, msg the server text,
 * data the user and the menu.
 */
public class MineEntity {

    /**
     * Check for 200 before using data.
     */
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
     * The user's profile summary and the bottom menu entries.
     */
    public static class DataBean {

        /**
         * The avatar URL.
         */
        private String logo;
        private String nickname;
        private String mobile;
        private String collect_url;
        /**
         * "1" when the user has set a security code, "0" when not.
         */
        private String is_set_security_pwd;
        /**
         * Menu entries in server order; null when the key is missing.
         */
        private List<IconBean> icon;

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCollect_url() {
            return collect_url;
        }

        /**
         * A string flag, so compare it with "1" using equals.
         */
        public String getIs_set_security_pwd() {
            return is_set_security_pwd;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        /**
         * One menu entry.
         */
        public static class IconBean {

            /**
             * Which entry it is (bill, yinjian, collect, bank, feedback, Aboutus, setup); picks the icon and the action.
             */
            private String key;
            /**
             * The label shown for the entry, kept separate from the key that drives its behaviour.
             */
            private String title;

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
