package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Recommend.indexPage (the loan housekeeper page): ret 200 on success, msg the server
 * text, data the page sections.
 */
public class HousekeeperBean {

    private int ret;
    private DataBean data;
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
     * The page sections: scrolling loan notices, banner, class grid and hot products.
     */
    public static class DataBean {

        /**
         * Short notices shown one after another in the scrolling text view.
         */
        private List<String> loan;
        private List<FocusBean> focus;
        private List<ClassifyBean> classify;
        private List<HotBean> hot;

        public List<String> getLoan() {
            return loan;
        }

        public void setLoan(List<String> loan) {
            this.loan = loan;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public void setFocus(List<FocusBean> focus) {
            this.focus = focus;
        }

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        /**
         * One banner picture and the product it opens.
         */
        public static class FocusBean {

            private String logo;
            private String prod_id;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getProd_id() {
                return prod_id;
            }

            public void setProd_id(String prod_id) {
                this.prod_id = prod_id;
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

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * One hot product row.
         */
        public static class HotBean {

            private String id;
            private String logo;
            private String loanname;
            private String tag;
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

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLoanname() {
                return loanname;
            }

            public void setLoanname(String loanname) {
                this.loanname = loanname;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getLending_time() {
                return lending_time;
            }

            public void setLending_time(String lending_time) {
                this.lending_time = lending_time;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getRate_type() {
                return rate_type;
            }

            public void setRate_type(String rate_type) {
                this.rate_type = rate_type;
            }

            public String getStat_pu() {
                return stat_pu;
            }

            public void setStat_pu(String stat_pu) {
                this.stat_pu = stat_pu;
            }
        }
    }
}
