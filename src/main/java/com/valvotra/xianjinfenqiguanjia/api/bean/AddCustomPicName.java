package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Loan.addLoan (a custom loan platform): ret 200 on success, msg the server text,
 * data the new platform.
 */
public class AddCustomPicName {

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
     * The platform just added; loan_id goes to the bill form as the chosen platform.
     */
    public static class DataBean {

        private String loan_id;

        public String getLoan_id() {
            return loan_id;
        }

        public void setLoan_id(String loan_id) {
            this.loan_id = loan_id;
        }
    }
}
