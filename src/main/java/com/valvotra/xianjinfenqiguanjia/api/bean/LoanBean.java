package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Credit.indexPage (the loan home page): ret 200 on success, data the page sections.
 */
public class LoanBean {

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
     * Loan home page sections.
     */
    public static class DataBean {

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

        public void setDocking_prod(DockingProdBean docking_prod) {
            this.docking_prod = docking_prod;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public void setFocus(List<FocusBean> focus) {
            this.focus = focus;
        }

        public List<String> getLoan_list() {
            return loan_list;
        }

        public void setLoan_list(List<String> loan_list) {
            this.loan_list = loan_list;
        }

        public List<HotProdBean> getHot_prod() {
            return hot_prod;
        }

        public void setHot_prod(List<HotProdBean> hot_prod) {
            this.hot_prod = hot_prod;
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

            public void setMoney(String money) {
                this.money = money;
            }
        }

        /**
         * One banner picture.
         */
        public static class FocusBean {

            private String logo;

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
        public static class HotProdBean {

            private String id;
            private String logo;
            private String loanname;
            private String tag;
            private String money_str;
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

            public String getMoney_str() {
                return money_str;
            }

            public void setMoney_str(String money_str) {
                this.money_str = money_str;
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
