/*
 * Carries three public string fields about a bank (a URL, a description and an id), which can be
 * read directly or through the getter and setter pairs; these do plain assignment with no checks.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

public class BankAboutInfoEntity  {

    public String url_bank;
    public String des_bank;
    public String id_bank;

    public String getUrl_bank() {
        return url_bank;
    }

    public void setUrl_bank(String url_bank) {
        this.url_bank = url_bank;
    }

    public String getDes_bank() {
        return des_bank;
    }

    public void setDes_bank(String des_bank) {
        this.des_bank = des_bank;
    }

    public String getId_bank() {
        return id_bank;
    }

    public void setId_bank(String id_bank) {
        this.id_bank = id_bank;
    }
}
