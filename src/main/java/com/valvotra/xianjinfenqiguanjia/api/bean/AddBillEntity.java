/*
 * Any data in the answer is dropped because there is no field for it; ret is 0 if the key is
 * missing.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Bill.add_bill and s=Bill.edit_bill: only the result code and the server text are read.
 */
public class AddBillEntity {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
