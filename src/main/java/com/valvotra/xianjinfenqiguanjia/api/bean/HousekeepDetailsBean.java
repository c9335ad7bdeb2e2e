/*
 * Holds one loan product's detail page as Gson fills it: the product's fields, the term choices as
 * a nested list, and two plain string lists for conditions and documents. Every amount, rate and
 * term is text, so any arithmetic needs parsing first. Absent keys leave fields and lists null.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Recommend.getDetailsInfo: ret 200 on success, data one loan product's details.
 */
public class HousekeepDetailsBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One loan product. Numbers and amounts are kept as the text the server sends.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String logo;
        /**
         * The amount put in the amount field when the page opens.
         */
        private String input;
        /**
         * The repayment, amount, term, lending-time and rate fields are display text; nothing here
         * converts or validates them.
         */
        private String repay_type;
        private String money_str;
        private String deadline;
        private String lending_time;
        private String rate;
        /**
         * Kept apart from rate, and this class never joins the two.
         */
        private String rate_type;
        /**
         * The terms the user can pick; the first one is shown first.
         */
        private List<DeadlineSelectBean> deadline_select;
        /**
         * Application conditions, one line each.
         */
        private List<String> application;
        /**
         * Required documents, one line each.
         */
        private List<String> required;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getInput() {
            return input;
        }

        public String getRepay_type() {
            return repay_type;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getLending_time() {
            return lending_time;
        }

        public String getRate() {
            return rate;
        }

        public String getRate_type() {
            return rate_type;
        }

        /**
         * Showing the first term needs a non-empty list; this getter returns null when the key was
         * absent.
         */
        public List<DeadlineSelectBean> getDeadline_select() {
            return deadline_select;
        }

        public List<String> getApplication() {
            return application;
        }

        public List<String> getRequired() {
            return required;
        }

        /**
         * One term choice.
         */
        public static class DeadlineSelectBean {

            /**
             * The term as shown in the picker.
             */
            private String key;

            /**
             * The only field of a term choice, so Gson drops anything else sent for it.
             */
            public String getKey() {
                return key;
            }
        }
    }
}
