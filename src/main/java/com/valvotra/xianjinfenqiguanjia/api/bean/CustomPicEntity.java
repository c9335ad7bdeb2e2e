/*
 * Gson fills the answer and each logo entry by field name. Each entry keeps the picture to show
 * and the value to send back as separate fields, so the two need not be equal.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Loan.getCustomLogoList: ret 200 on success, msg the server text, data the logos a
 * custom platform can take.
 */
public class CustomPicEntity {

    private int ret;
    private List<DataBean> data;
    private String msg;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One logo.
     */
    public static class DataBean {

        /**
         * The logo's own record id, separate from the select value that is sent when saving.
         */
        private String id;
        /**
         * The logo URL.
         */
        private String logo;
        /**
         * The value sent back as "logo" when the platform is saved with this picture.
         */
        private String select;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getSelect() {
            return select;
        }
    }
}
