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

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
