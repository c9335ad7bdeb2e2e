/*
 * Carries the starting values for the bill forms as Gson reads them: one flat DataBean of strings
 * plus the list of repayment-cycle choices. Its type field decides how repayment_time must be
 * read. A missing key leaves a value null, which differs from the empty string meaning not set.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Bill.Bill_pageInitial: ret 200 on success, msg the server text, data what the add and
 * edit bill forms start from.
 */
public class InitBillEntity {

    /**
     * Compare with 200 before using data; a missing key reads 0.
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
     * Initial bill form values. Every value is kept as the string the server sends; empty means
     * not set.
     */
    public static class DataBean {

        /**
         * A string id, so an empty value here means no card is set yet.
         */
        private String bank_id;
        private String bank_card;
        private String loan_name;
        private String loan_logo;
        /**
         * An amount as text, so any sum or comparison needs parsing first.
         */
        private String loan_amount;
        private String borrowing_user;
        private String borrowing_time;
        /**
         * "0" for a single repayment, anything else for instalments.
         */
        private String type;
        private String cycle_num;
        private String each_also_amount;
        /**
         * A full date for a single repayment, a day of the month for instalments.
         */
        private String repayment_time;
        /**
         * The reminder day, time and text are three separate strings, and nothing here combines
         * them.
         */
        private String remind_day;
        private String remind_time;
        private String remind_str;
        private String note;
        /**
         * The repayment-cycle choices, in the order the cycle dialog lists them.
         */
        private List<PayCycleTypeBean> pay_cycle_type;

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getLoan_name() {
            return loan_name;
        }

        public String getLoan_logo() {
            return loan_logo;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public String getBorrowing_user() {
            return borrowing_user;
        }

        public String getBorrowing_time() {
            return borrowing_time;
        }

        public String getType() {
            return type;
        }

        public String getCycle_num() {
            return cycle_num;
        }

        public String getEach_also_amount() {
            return each_also_amount;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public String getRemind_day() {
            return remind_day;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public String getRemind_str() {
            return remind_str;
        }

        public String getNote() {
            return note;
        }

        /**
         * Null when the key is missing; otherwise the order is kept exactly as sent.
         */
        public List<PayCycleTypeBean> getPay_cycle_type() {
            return pay_cycle_type;
        }

        /**
         * One repayment-cycle choice.
         */
        public static class PayCycleTypeBean {

            /**
             * The cycle type sent back as pay_cycle_type; "0" is a single repayment.
             */
            private String key;
            /**
             * The label shown.
             */
            private String value;
            /**
             * "1" marks the bill's current cycle.
             */
            private String select;

            /**
             * This is a string, so test it against "0" with equals.
             */
            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            /**
             * Compared as text, and this class does not check that only one entry carries "1".
             */
            public String getSelect() {
                return select;
            }
        }
    }
}
