/*
 * Holds one parsed page of bills for the current or history list. There is no ret, so a caller can
 * only check that data and list are present. Each row keeps its amounts, state and times as server
 * text and offers the state under two getter names.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Bill.bill_list: data one page of bills (current or history).
 */
public class TallyEntity {

    /**
     * With no ret field, success cannot be read from this class; a null here is the only sign of a
     * missing page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One page of bills.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One bill row. Amounts and times are the text the server sends.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String logo;
            /**
             * The bill state as text (e.g. overdue); also read as getStatusname().
             */
            private String status_name;
            /**
             * Amount due per repayment.
             */
            private String each_also_amount;
            /**
             * How long until it is due, as text.
             */
            private String term;
            /**
             * Kept as text; nothing here parses it into a date.
             */
            private String expect_repay_time;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * This getter and getStatusname() read the same field, so a change to the field
             * changes what both bill lists show.
             */
            public String getStatus_name() {
                return status_name;
            }

            /**
             * The same status_name, under the name HistoryBillAdapter uses.
             */
            public String getStatusname() {
                return status_name;
            }

            public String getEach_also_amount() {
                return each_also_amount;
            }

            public String getTerm() {
                return term;
            }

            public String getExpect_repay_time() {
                return expect_repay_time;
            }
        }
    }
}
