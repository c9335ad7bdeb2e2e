package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Personalcenter.indexPage (the "mine" page): ret 200 on success, msg the server text,
 * data the user and the menu.
 */
public class MineEntity {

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
        private List<IconBean> icon;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCollect_url() {
            return collect_url;
        }

        public void setCollect_url(String collect_url) {
            this.collect_url = collect_url;
        }

        public String getIs_set_security_pwd() {
            return is_set_security_pwd;
        }

        public void setIs_set_security_pwd(String is_set_security_pwd) {
            this.is_set_security_pwd = is_set_security_pwd;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        public void setIcon(List<IconBean> icon) {
            this.icon = icon;
        }

        /**
         * One menu entry.
         */
        public static class IconBean {

            /**
             * Which entry it is (bill, yinjian, collect, bank, feedback, Aboutus, setup); picks the icon and the action.
             */
            private String key;
            private String title;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
