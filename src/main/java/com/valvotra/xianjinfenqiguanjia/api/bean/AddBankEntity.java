/*
 * Gson fills this answer from JSON by field name. ret reads 0 and data stays null when their keys
 * are absent, so check ret before calling getData.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Bank.addBank: ret 200 on success, msg the server text, data the new card.
 */
public class AddBankEntity {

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
     * The card just added; bank_id is posted on to the bill screens as the chosen card.
     */
    public static class DataBean {

        /**
         * The new card's id, kept as the string the server sends.
         */
        private String bank_id;

        public String getBank_id() {
            return bank_id;
        }
    }
}
