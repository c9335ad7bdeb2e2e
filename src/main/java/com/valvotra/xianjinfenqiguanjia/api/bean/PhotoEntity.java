package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * Answer of the photo list request (ApiService.getBeautyPhoto). Nothing is read from it; MyMsgAdapter
 * only names its row type.
 */
public class PhotoEntity {
    /**
     * One photo row.
     */
    public static class ResultsBean {
    }
}
