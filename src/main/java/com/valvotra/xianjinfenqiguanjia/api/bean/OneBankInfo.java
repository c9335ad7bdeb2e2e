/*
 * Holds the parsed answer for one bank card. A caller checks ret for 200 and shows msg otherwise,
 * then reads the card fields, most of which are string flags or display text rather than numbers.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Bank.getBankInfo: ret 200 on success, msg the server text, data one bank card.
 */
public class OneBankInfo {

    private int ret;
    private DataBean data;
    /**
     * The text to show when ret is not 200.
     */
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
     * One bank card.
     */
    public static class DataBean {

        /**
         * The card record id.
         */
        private String id;
        /**
         * The bank this card belongs to, distinct from id, which is the card's own record.
         */
        private String bank_id;
        private String logo;
        private String bank_name;
        private String bank_type;
        /**
         * The card number as shown (masked).
         */
        private String bank_card;
        /**
         * The last four digits.
         */
        private String bank_card_short;
        /**
         * "1" marks the default card.
         */
        private String is_default;
        /**
         * "0" when the card is not verified yet.
         */
        private String is_verify;
        /**
         * Verification state as text.
         */
        private String is_verify_name;

        public String getId() {
            return id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_card_short() {
            return bank_card_short;
        }

        /**
         * Compare with "1".equals(...); any other value, null included, means not the default.
         */
        public String getIs_default() {
            return is_default;
        }

        /**
         * A string, so an absent key is null, and null does not equal "0"; a test for "0" does not
         * treat a missing value as unverified.
         */
        public String getIs_verify() {
            return is_verify;
        }

        public String getIs_verify_name() {
            return is_verify_name;
        }
    }
}
