package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Bank.addBank: ret 200 on success, msg the server text, data the new card.
 */
public class AddBankEntity {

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
     * The card just added; bank_id is posted on to the bill screens as the chosen card.
     */
    public static class DataBean {

        private String bank_id;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }
    }
}
