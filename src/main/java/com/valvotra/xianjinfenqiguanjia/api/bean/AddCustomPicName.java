/*
 * Gson maps the JSON onto these fields by name. Check ret for 200 before reading data, which stays
 * null when the answer has none.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Loan.addLoan (a custom loan platform): ret 200 on success, msg the server text,
 * data the new platform.
 */
public class AddCustomPicName {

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
     * The platform just added; loan_id goes to the bill form as the chosen platform.
     */
    public static class DataBean {

        /**
         * A string id, passed on without being parsed.
         */
        private String loan_id;

        public String getLoan_id() {
            return loan_id;
        }
    }
}
