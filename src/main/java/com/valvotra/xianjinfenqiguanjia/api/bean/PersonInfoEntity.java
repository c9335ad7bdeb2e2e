/*
 * Holds the parsed profile. A caller checks ret for 200 before reading the avatar, nickname, sex
 * flag and mobile from data.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Personalcenter.userInfo: ret 200 on success, data the profile.
 */
public class PersonInfoEntity {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The user's profile.
     */
    public static class DataBean {

        /**
         * The avatar URL.
         */
        private String logo;
        private String nickname;
        /**
         * "0" male, otherwise female.
         */
        private String sex;
        private String mobile;

        public String getLogo() {
            return logo;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Only "0" means male, so null or any other value reads as female.
         */
        public String getSex() {
            return sex;
        }

        /**
         * Returned as sent, with no formatting done here.
         */
        public String getMobile() {
            return mobile;
        }
    }
}
