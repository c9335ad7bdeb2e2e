/*
 * Wraps one page of the user's bank cards; Gson builds the outer answer, the page and each card
 * from JSON by field name. Only the card class is Serializable, so a list of cards can travel on
 * its own but the wrappers cannot. Missing keys leave strings and the list null.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of s=Bank.getBankList: ret 200 on success, data one page of the user's bank cards.
 */
public class BankListEntity {

    /**
     * Reads 0 when the answer has no ret key; only 200 means the page is usable.
     */
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of cards.
     */
    public static class DataBean {

        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One bank card. Serializable because the card list is handed to DialogChooseBank inside its
         * arguments Bundle.
         */
        public static class ListBean implements Serializable {

            /**
             * Java serialization compares this value, and keeping it fixed lets a bundled card
             * still deserialize after compatible field changes.
             */
            private static final long serialVersionUID = 1L;

            /**
             * The card record id (what the bill screens send as bank_id).
             */
            private String id;
            private String bank_name;
            private String bank_logo;
            private String bank_type;
            /**
             * The card number as shown in the card list (masked).
             */
            private String bank_card1;
            /**
             * The last four digits of the card number.
             */
            private String bank_card_short;
            /**
             * "1" marks the default card.
             */
            private String is_default;
            /**
             * Verification state as text, shown next to the card.
             */
            private String is_verify_name;

            public String getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_logo() {
                return bank_logo;
            }

            public String getBank_type() {
                return bank_type;
            }

            public String getBank_card1() {
                return bank_card1;
            }

            public String getBank_card_short() {
                return bank_card_short;
            }

            /**
             * This is a string, so compare it with "1" using equals, not ==.
             */
            public String getIs_default() {
                return is_default;
            }

            public String getIs_verify_name() {
                return is_verify_name;
            }
        }
    }
}
