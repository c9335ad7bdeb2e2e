/*
 * Groups string keys and fixed values shared across screens. Most key constants hold their own
 * name as their value; for example, BILL_ID is "BILL_ID". These serve as Intent extra or
 * preference keys, so the writer and the reader of a value must use the same constant.
 */
package com.valvotra.xianjinfenqiguanjia.app;

public class AppConstant {

    /**
     * Fixed page size of 5, held as an int, unlike the string keys around it.
     */
    public static final int PAGESIZE = 5;

    //常量 使用 public static final String 声明
    public static final String IMEI = "";
    public static final String TERM = "";

    public static final String KEFUPHONE = "";

    public static final String NICK_NAME = "NICK_NAME";
    public static final String TOU_PIC = "TOU_PIC";
    public static final String HEAD_BITMAP = "HEAD_BITMAP";

    //期限信息
    public static final String PAYCYCLETYPE = "";
    public static final String QIXIJM = "";
    public static final String ZHOUQI_INFO = "ZHOUQI_INFO";

    public static final String BANK_INFO = "BANK_INFO";
    public static final String BANK_ID = "BANK_ID";
    public static final String BANK_CARD = "BANK_CARD";
    public static final String BANK_LOGO = "BANK_LOGO";
    public static final String BANK_ID_ADD_BILL = "BANK_ID_ADD_BILL";
    //借款信息
    public static final String EMERGENCYCONTACT = "";
    public static final String LOAN_PIC_URL = "LOAN_PIC_URL";
    public static final String WEB_URL = "WEB_URL";
    public static final String LOAN_ID = "LOAN_ID";
    public static final String LOAN_NAME = "LOAN_NAME";

    public static final String TELL_FORGET_PWD = "TELL_FORGET_PWD";

    //绑定银行卡
    public static final String LOAN_ORDER_LIST_ID = "LOAN_ORDER_LIST_ID";
    public static final String BANK_CARD_LIST_ID = "BANK_CARD_LIST_ID";
    public static final String UNBIND_ID = "UNBIND_ID";

    //添加银行
    public static final String ADD_BANK = "ADD_BANK";
    public static final String BANK_DES = "BANK_DES";
    public static final String IS_DEFAULT_BANK = "IS_DEFAULT_BANK";
    //应用升级
    public static final String UPDATEAPP = "UPDATEAPP";

    /**
     * AppApplication uses this as the extra key when a repayment push opens the bill screen.
     */
    public static final String BILL_ID = "BILL_ID";

    public static final String FORM_ADD_BILL = "FORM_ADD_BILL";
    public static final String FORM_EDIT_BILL = "FORM_EDIT_BILL";
    public static final String BANK_ABOUT_INFO = "BANK_ABOUT_INFO";


    //1 loan_id  2loan_name 3loan_logo
    public static final String LOAN_ID_FORM_EDIT_BILL = "LOAN_ID_FORM_EDIT_BILL";
    public static final String LOAN_NAME_FORM_EDIT_BILL = "LOAN_NAME_FORM_EDIT_BILL";
    public static final String LOAN_LOGO_FORM_EDIT_BILL = "LOAN_LOGO_FORM_EDIT_BILL";
    /**
     * Key under which the home screen's current tab position is passed or kept.
     */
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";


    //判断每次进入app 是否显示弹窗
    public static final String IS_NOTICE = "IS_NOTICE";

}
