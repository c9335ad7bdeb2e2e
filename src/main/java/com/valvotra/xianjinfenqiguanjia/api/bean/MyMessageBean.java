/*
 * Holds one parsed page of the message list. total_page tells a caller how many pages exist, and
 * each row's type and jump_value decide what a tap on that row opens.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of s=Personalcenter.msgList: ret 200 on success, data one page of messages.
 */
public class MyMessageBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of messages.
     */
    public static class DataBean {

        /**
         * The number of pages; an int, so a missing key reads as 0 rather than null.
         */
        private int total_page;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message row.
         */
        public static class ListBean {

            private String id;
            private String name;
            private String push_time;
            /**
             * "0": open the message itself; "1": open the product jump_value; "2": open the bill jump_value.
             */
            private String type;
            /**
             * Read together with type: for "1" it names the product to open and for "2" the bill.
             */
            private String jump_value;
            /**
             * 1: abstractX is text; 2: abstractX is a picture URL.
             */
            private int abstract_type;
            /**
             * The JSON key is "abstract", a Java keyword, hence the field name.
             */
            @SerializedName("abstract")
            private String abstractX;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPush_time() {
                return push_time;
            }

            /**
             * A string, so compare with "0".equals(getType()) and the like; an absent value is
             * null, not "0".
             */
            public String getType() {
                return type;
            }

            public String getJump_value() {
                return jump_value;
            }

            /**
             * An int, unlike type, so an absent key gives 0, which matches neither text nor
             * picture.
             */
            public int getAbstract_type() {
                return abstract_type;
            }

            /**
             * Holds either text or a URL depending on getAbstract_type(), so check that first.
             */
            public String getAbstractX() {
                return abstractX;
            }
        }
    }
}
