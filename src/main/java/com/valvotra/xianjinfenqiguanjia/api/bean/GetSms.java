/*
 * Gson fills ret and msg by name. Any other code, or 0 when ret is missing, falls outside the two
 * documented cases.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of s=Sms.sendSms: ret 200 when the code was sent, 402 when the phone is not accepted for
 * this use; msg is the server text shown to the user.
 */
public class GetSms {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
