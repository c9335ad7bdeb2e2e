/*
 * Holds the loan home page answer as Gson builds it: one headline product object, a banner list, a
 * list of notice strings and a list of hot products. Each section is read on its own, and each is
 * null when its key is missing. Amounts, rates and counts are all kept as strings.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Credit.indexPage (the loan home page): ret 200 on success, data the page sections.
 */
public class LoanBean {

    /**
     * A missing ret reads 0, so only an explicit 200 passes a success check.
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
     * Loan home page sections.
     */
    public static class DataBean {

        /**
         * A single object rather than a list, unlike the other sections.
         */
        private DockingProdBean docking_prod;
        private List<FocusBean> focus;
        /**
         * Short notices shown in the scrolling text view.
         */
        private List<String> loan_list;
        private List<HotProdBean> hot_prod;

        public DockingProdBean getDocking_prod() {
            return docking_prod;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public List<String> getLoan_list() {
            return loan_list;
        }

        public List<HotProdBean> getHot_prod() {
            return hot_prod;
        }

        /**
         * The headline product.
         */
        public static class DockingProdBean {

            /**
             * The amount shown at the top of the page.
             */
            private String money;

            public String getMoney() {
                return money;
            }
        }

        /**
         * One banner picture.
         */
        public static class FocusBean {

            /**
             * Banners here carry only a picture; unlike FocusBean on the housekeeper page, there
             * is no product id to open.
             */
            private String logo;

            public String getLogo() {
                return logo;
            }
        }

        /**
         * One hot product row.
         */
        public static class HotProdBean {

            private String id;
            private String logo;
            /**
             * This key has no underscore, and the field name must match the JSON key for Gson to
             * fill it.
             */
            private String loanname;
            private String tag;
            /**
             * An amount as display text, not parsed here.
             */
            private String money_str;
            private String rate;
            /**
             * Stored separately from rate; nothing in this class merges them.
             */
            private String rate_type;
            /**
             * How many people applied, as text.
             */
            private String stat_pu;

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getLoanname() {
                return loanname;
            }

            public String getTag() {
                return tag;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getRate() {
                return rate;
            }

            public String getRate_type() {
                return rate_type;
            }

            public String getStat_pu() {
                return stat_pu;
            }
        }
    }
}
