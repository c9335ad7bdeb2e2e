package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Bank.getBankInfo: ret 200 on success, msg the server text, data one bank card.
 */
public class OneBankInfo {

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
     * One bank card.
     */
    public static class DataBean {

        /**
         * The card record id.
         */
        private String id;
        private String bank_id;
        private String logo;
        private String bank_name;
        private String bank_type;
        /**
         * The card number as shown (masked).
         */
        private String bank_card;
        /**
         * The last four digits.
         */
        private String bank_card_short;
        /**
         * "1" marks the default card.
         */
        private String is_default;
        /**
         * "0" when the card is not verified yet.
         */
        private String is_verify;
        /**
         * Verification state as text.
         */
        private String is_verify_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getBank_card() {
            return bank_card;
        }

        public void setBank_card(String bank_card) {
            this.bank_card = bank_card;
        }

        public String getBank_card_short() {
            return bank_card_short;
        }

        public void setBank_card_short(String bank_card_short) {
            this.bank_card_short = bank_card_short;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(String is_verify) {
            this.is_verify = is_verify;
        }

        public String getIs_verify_name() {
            return is_verify_name;
        }

        public void setIs_verify_name(String is_verify_name) {
            this.is_verify_name = is_verify_name;
        }
    }
}
