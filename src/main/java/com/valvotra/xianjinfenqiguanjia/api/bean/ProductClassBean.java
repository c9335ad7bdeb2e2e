/*
 * Holds one parsed page of a product class: the product rows to list, the page count, and the
 * filters whose choice ids go back in the next request as attr_id. A caller checks ret, appends
 * list, and builds its amount and term choices from the first two attr entries.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Recommend.getList: ret 200 on success, data one page of a product class and its
 * filters.
 */
public class ProductClassBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of products and the filters of the class.
     */
    public static class DataBean {

        /**
         * The number of pages the class has; an int, so a missing key reads as 0.
         */
        private int total_page;
        private List<ListBean> list;
        /**
         * The filters: the first is the amount, the second the term.
         */
        private List<AttrBean> attr;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Order matters: index 0 is the amount filter and index 1 the term filter, so a caller
         * reading index 1 needs a list of at least two entries.
         */
        public List<AttrBean> getAttr() {
            return attr;
        }

        /**
         * One product row.
         */
        public static class ListBean {

            private String id;
            private String logo;
            private String loanname;
            private String tag;
            /**
             * lending_time, rate and rate_type are kept as the text sent, so any arithmetic on
             * them needs parsing by the caller.
             */
            private String lending_time;
            private String rate;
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

            public String getStat_pu() {
                return stat_pu;
            }
        }

        /**
         * One filter.
         */
        public static class AttrBean {

            private List<ValueBean> value;

            /**
             * The choices of this filter, in the order sent; null if the server leaves them out.
             */
            public List<ValueBean> getValue() {
                return value;
            }

            /**
             * One filter choice: its label and the id sent back as attr_id.
             */
            public static class ValueBean {

                private String id;
                private String name;

                /**
                 * This id, not the name, is what goes back as attr_id.
                 */
                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
