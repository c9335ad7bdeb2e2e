/*
 * Gson fills one page of loan platforms plus the total page count. The list can mix real platforms
 * with the add-custom entry, which only the id tells apart.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Loan.getLoanList: ret 200 on success, msg the server text, data one page of loan
 * platforms to pick for a bill.
 */
public class LoanPicListEntity {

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
     * One page of platforms.
     */
    public static class DataBean {

        private List<ListBean> list;
        /**
         * How many pages there are; paging stops after it.
         */
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An int, unlike the string ids; it is 0 if the answer leaves it out.
         */
        public int getTotal_page() {
            return total_page;
        }

        /**
         * One platform. An id of "0" is the entry for adding a custom platform.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String logo;

            /**
             * Compare with "0" using equals to spot the add-custom entry.
             */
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
    }
}
