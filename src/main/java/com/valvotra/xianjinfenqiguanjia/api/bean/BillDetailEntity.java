/*
 * Models a reply describing one bill: an integer ret code, a message string and a nested DataBean
 * with the bill's fields, which in turn holds a list of DetailsBean repayment entries. Every field
 * of the nested beans is a String, so amounts, times and flags are kept exactly as received, and
 * any numeric or date parsing falls to the caller. The classes only store and hand back values:
 * there are no checks, defaults or derived fields, so a value never set stays null, or 0 for ret.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

public class BillDetailEntity {

    /**
     * ret : 0
     * data : {"id":"1","loan_id":"1","loan_name":"小米","loan_logo":"111","repay_time":"1512549086","docking_percent":"0","pay_cycle_type":"1","cycle_num":"1","repay_type":"0","borrowing_user":"100****0000","borrowing_time":"1512549086","loan_amount":"18.00","repay_amount":"120.00","bank_card":"6200 **** **** 0000","is_docking":"0","status":"1","remind_time":"1512549086","note":"银行还款卡34324324234dafsdaf","is_display_edit_button":"1","details":[{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"},{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"},{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"}]}
     * msg :
     */

    private int ret;
    /**
     * Null until setData is called, so a chain like getData().getId() throws NullPointerException
     * when no data object was supplied; check it first.
     */
    private DataBean data;
    /**
     * Stored as given; nothing in this class ties its content to the value of ret.
     */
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
     * Per-bill payload with one field for each of the 19 keys listed in the comment above, named
     * in the same snake_case form.
     */
    public static class DataBean {
        /**
         * id : 1
         * loan_id : 1
         * loan_name : 小米
         * loan_logo : 111
         * repay_time : 1512549086
         * pay_cycle_type : 1
         * cycle_num : 1
         * repay_type : 0
         * borrowing_user : 100****0000
         * borrowing_time : 1512549086
         * loan_amount : 18.00
         * repay_amount : 120.00
         * bank_card : 6200 **** **** 0000
         * is_docking : 0
         * status : 1
         * remind_time : 1512549086
         * note : 银行还款卡34324324234dafsdaf
         * is_display_edit_button : 1
         * details : [{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"},{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"},{"id":"1","repay_amount":"100.00","expect_repay_time":"20017-12-11"}]
         */

        private String id;
        /**
         * Kept as a string (the sample shows "1"), so ids must be compared with equals, not ==.
         */
        private String loan_id;
        private String loan_name;
        private String loan_logo;
        /**
         * This field, borrowing_time and remind_time hold the digit strings as received (for
         * example "1512549086"); nothing here converts them to dates.
         */
        private String repay_time;
        /**
         * This field, cycle_num and repay_type are codes sent as strings ("1", "1" and "0" in the
         * sample), so they need string comparison such as "1".equals(value), which also returns
         * false on null.
         */
        private String pay_cycle_type;
        private String cycle_num;
        private String repay_type;
        /**
         * The sample shows this and bank_card partly masked with asterisks ("100****0000"), so
         * code reading them should not assume they hold all digits.
         */
        private String borrowing_user;
        private String borrowing_time;
        /**
         * Amounts come as decimal strings with two places ("18.00", "120.00"); new BigDecimal
         * keeps those digits exactly, while parsing to float or double may round.
         */
        private String loan_amount;
        private String repay_amount;
        private String bank_card;
        /**
         * This field, status and is_display_edit_button are flags sent as "0" or "1" strings;
         * "1".equals(value) also copes with a null left by an absent key.
         */
        private String is_docking;
        private String status;
        private String remind_time;
        private String note;
        private String is_display_edit_button;
        /**
         * Null if never set; the sample reply carries three entries here.
         */
        private List<DetailsBean> details;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoan_id() {
            return loan_id;
        }

        public void setLoan_id(String loan_id) {
            this.loan_id = loan_id;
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

        public String getRepay_time() {
            return repay_time;
        }

        public void setRepay_time(String repay_time) {
            this.repay_time = repay_time;
        }

        public String getPay_cycle_type() {
            return pay_cycle_type;
        }

        public void setPay_cycle_type(String pay_cycle_type) {
            this.pay_cycle_type = pay_cycle_type;
        }

        public String getCycle_num() {
            return cycle_num;
        }

        public void setCycle_num(String cycle_num) {
            this.cycle_num = cycle_num;
        }

        public String getRepay_type() {
            return repay_type;
        }

        public void setRepay_type(String repay_type) {
            this.repay_type = repay_type;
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

        public String getLoan_amount() {
            return loan_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public String getRepay_amount() {
            return repay_amount;
        }

        public void setRepay_amount(String repay_amount) {
            this.repay_amount = repay_amount;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getIs_docking() {
            return is_docking;
        }

        public void setIs_docking(String is_docking) {
            this.is_docking = is_docking;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public void setRemind_time(String remind_time) {
            this.remind_time = remind_time;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getIs_display_edit_button() {
            return is_display_edit_button;
        }

        public void setIs_display_edit_button(String is_display_edit_button) {
            this.is_display_edit_button = is_display_edit_button;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean's contents.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Keeps the caller's list reference, so later changes made to that list show through
         * getDetails.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One repayment line holding an id, an amount and an expected time, all strings. In the
         * sample all three entries share id "1", so ids in this list need not be unique.
         */
        public static class DetailsBean {
            /**
             * id : 1
             * repay_amount : 100.00
             * expect_repay_time : 20017-12-11
             */

            private String id;
            private String repay_amount;
            /**
             * Stored as the raw string with no format check; whatever text arrives is passed on
             * unchanged.
             */
            private String expect_repay_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRepay_amount() {
                return repay_amount;
            }

            public void setRepay_amount(String repay_amount) {
                this.repay_amount = repay_amount;
            }

            public String getExpect_repay_time() {
                return expect_repay_time;
            }

            public void setExpect_repay_time(String expect_repay_time) {
                this.expect_repay_time = expect_repay_time;
            }
        }
    }
}
