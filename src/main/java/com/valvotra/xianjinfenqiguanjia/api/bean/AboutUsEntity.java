/*
 * Holds the about-us answer as Gson fills it from JSON. Keys must match the field names exactly,
 * and a missing key leaves a field null, or 0 for ret.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Personalcenter.getAboutUs: ret is the result code (200 on success), msg the
 * server text, data the about-us page.
 */
public class AboutUsEntity {

    /**
     * Compare this with 200 before trusting data; it reads 0 when the key is absent.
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
     * About-us page: app name, version, logo, hotline and the website and agreement addresses.
     */
    public static class DataBean {

        /**
         * All page values stay as the strings the server sends; nothing here checks or parses
         * them.
         */
        private String agreement_url;
        private String hotline;
        private String logo_img;
        private String name;
        private String version;
        private String website_url;

        public String getAgreement_url() {
            return agreement_url;
        }

        public String getHotline() {
            return hotline;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getWebsite_url() {
            return website_url;
        }
    }
}
