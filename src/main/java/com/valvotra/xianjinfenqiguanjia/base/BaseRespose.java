/*
 * ret is a string here, so success() compares text: "200" passes, while null or " 200" fails.
 */
package com.valvotra.xianjinfenqiguanjia.base;

import java.io.Serializable;

/**
 * Common answer of the API: ret "200" means success, msg is the text to show.
 */
public class BaseRespose implements Serializable {
    public String ret;
    public String msg;

    public boolean success() {
        return "200".equals(ret);
    }

}
