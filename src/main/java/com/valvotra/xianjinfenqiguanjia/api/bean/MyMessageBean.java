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

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of messages.
     */
    public static class DataBean {

        private int total_page;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPush_time() {
                return push_time;
            }

            public void setPush_time(String push_time) {
                this.push_time = push_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getJump_value() {
                return jump_value;
            }

            public void setJump_value(String jump_value) {
                this.jump_value = jump_value;
            }

            public int getAbstract_type() {
                return abstract_type;
            }

            public void setAbstract_type(int abstract_type) {
                this.abstract_type = abstract_type;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }
        }
    }
}
