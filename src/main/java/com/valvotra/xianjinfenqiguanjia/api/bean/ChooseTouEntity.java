/*
 * Gson turns the answer into a list of avatar entries, each holding only a picture URL. A missing
 * data key leaves the list null and ret 0.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

import java.util.List;

/**
 * Answer of s=Personalcenter.avatarList: ret 200 on success, data the avatars to choose from.
 */
public class ChooseTouEntity {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One avatar picture.
     */
    public static class DataBean {

        /**
         * The picture URL.
         */
        private String path;

        public String getPath() {
            return path;
        }
    }
}
