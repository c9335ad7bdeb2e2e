/*
 * Models the housekeeper page answer as Gson builds it: a list of notice strings and three lists
 * of nested beans for the banner, the class grid and the hot products. Each section is
 * independent, and any of them is null when its key is missing. All ids and figures are strings.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Recommend.indexPage (the loan housekeeper page): ret 200 on success, msg the server
 * text, data the page sections.
 */
public class HousekeeperBean {

    /**
     * Compare with 200 before reading data; 0 means the key was missing.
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
     * The page sections: scrolling loan notices, banner, class grid and hot products.
     */
    public static class DataBean {

        /**
         * Short notices shown one after another in the scrolling text view.
         */
        private List<String> loan;
        private List<FocusBean> focus;
        /**
         * Grid classes in the order the server sends them; nothing here sorts them.
         */
        private List<ClassifyBean> classify;
        private List<HotBean> hot;

        public List<String> getLoan() {
            return loan;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        /**
         * One banner picture and the product it opens.
         */
        public static class FocusBean {

            private String logo;
            /**
             * Kept as text, like the ids in the other sections.
             */
            private String prod_id;

            public String getLogo() {
                return logo;
            }

            public String getProd_id() {
                return prod_id;
            }
        }

        /**
         * One product class in the grid.
         */
        public static class ClassifyBean {

            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * One hot product row.
         */
        public static class HotBean {

            private String id;
            private String logo;
            /**
             * This key has no underscore, unlike lending_time, so the field must keep exactly this
             * spelling for Gson to fill it.
             */
            private String loanname;
            private String tag;
            private String lending_time;
            private String rate;
            /**
             * Kept apart from rate, and this class never combines the two.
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
             * This is a string, so any arithmetic on the count needs parsing first.
             */
            public String getStat_pu() {
                return stat_pu;
            }
        }
    }
}
