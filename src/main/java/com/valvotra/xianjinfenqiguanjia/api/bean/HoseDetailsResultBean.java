/*
 * Gson fills this answer by field name. data and its url stay null when the server leaves them
 * out, so check ret for 200 first.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Recommend.subLoan (applying for a product): ret 200 on success, msg the server
 * text, data where to continue.
 */
public class HoseDetailsResultBean {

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
     * Where the application continues.
     */
    public static class DataBean {

        /**
         * The page opened in ProductWebViewActivity.
         */
        private String url;

        /**
         * Returned exactly as sent; this class does not check that it is a valid address.
         */
        public String getUrl() {
            return url;
        }
    }
}
