/*
 * Models the reply for a summary page: an int ret, a message and a DataBean holding a banner
 * value, two amount strings, a display flag and two ints. The beans only store what they are
 * given, with no validation or conversion, and a DataBean never set leaves getData returning null.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

public class TallPageEntity  {
    /**
     * ret : 0
     * data : {"banner":"111","loan_amount":"20000.00","repayment_amount":"2000.00","display_add_button":"0","user_id":"1"}
     * msg :
     */

    private int ret;
    private DataBean data;
    private String msg;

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


    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Amounts such as "20000.00" stay strings, as in the bill bean, so their two decimals are kept
     * as sent.
     */
    public static class DataBean {
        /**
         * banner : 111
         * loan_amount : 20000.00
         * repayment_amount : 2000.00
         * display_add_button : 0
         * user_id : 1
         */

        private String banner;
        private String loan_amount;
        private String repayment_amount;
        private String display_add_button;
        /**
         * Unlike the string fields, this is an int, so an unset value reads as 0 rather than null.
         */
        private int user_id;
        /**
         * Not among the keys listed in the sample above; like user_id it stays 0 unless set.
         */
        private int msg_num;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getDisplay_add_button() {
            return display_add_button;
        }

        public void setDisplay_add_button(String display_add_button) {
            this.display_add_button = display_add_button;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public String getRepayment_amount() {
            return repayment_amount;
        }

        public void setRepayment_amount(String repayment_amount) {
            this.repayment_amount = repayment_amount;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
