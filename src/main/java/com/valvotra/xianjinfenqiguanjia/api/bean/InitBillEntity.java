package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Bill.Bill_pageInitial: ret 200 on success, msg the server text, data what the add and
 * edit bill forms start from.
 */
public class InitBillEntity {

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
     * Initial bill form values. Every value is kept as the string the server sends; empty means
     * not set.
     */
    public static class DataBean {

        private String bank_id;
        private String bank_card;
        private String loan_name;
        private String loan_logo;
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

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getLoan_name() {
            return loan_name;
        }

        public void setLoan_name(String loan_name) {
            this.loan_name = loan_name;
        }

        public String getLoan_logo() {
            return loan_logo;
        }

        public void setLoan_logo(String loan_logo) {
            this.loan_logo = loan_logo;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public String getBorrowing_user() {
            return borrowing_user;
        }

        public void setBorrowing_user(String borrowing_user) {
            this.borrowing_user = borrowing_user;
        }

        public String getBorrowing_time() {
            return borrowing_time;
        }

        public void setBorrowing_time(String borrowing_time) {
            this.borrowing_time = borrowing_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCycle_num() {
            return cycle_num;
        }

        public void setCycle_num(String cycle_num) {
            this.cycle_num = cycle_num;
        }

        public String getEach_also_amount() {
            return each_also_amount;
        }

        public void setEach_also_amount(String each_also_amount) {
            this.each_also_amount = each_also_amount;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public void setRepayment_time(String repayment_time) {
            this.repayment_time = repayment_time;
        }

        public String getRemind_day() {
            return remind_day;
        }

        public void setRemind_day(String remind_day) {
            this.remind_day = remind_day;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public void setRemind_time(String remind_time) {
            this.remind_time = remind_time;
        }

        public String getRemind_str() {
            return remind_str;
        }

        public void setRemind_str(String remind_str) {
            this.remind_str = remind_str;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<PayCycleTypeBean> getPay_cycle_type() {
            return pay_cycle_type;
        }

        public void setPay_cycle_type(List<PayCycleTypeBean> pay_cycle_type) {
            this.pay_cycle_type = pay_cycle_type;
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

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }
        }
    }
}
