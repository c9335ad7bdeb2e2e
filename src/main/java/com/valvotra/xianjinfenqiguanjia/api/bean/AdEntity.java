/*
 * Set once through the constructor and read through getters for the three text parts. The link has
 * no getter, so nothing reads it back from this class.
 */
package com.valvotra.xianjinfenqiguanjia.api.bean;

/**
 * One entry of the scrolling notice view (ui.ADTextView): a line in three parts, drawn in the
 * view's front, middle ("zhong") and back colours, plus a link. The screens put each whole notice
 * into the front part and leave the other three empty.
 */
public class AdEntity {

    private String front;
    private String zhong;
    private String back;
    /**
     * The link of the entry; the screens pass "" and nothing opens it.
     */
    private String url;

    public AdEntity(String front, String zhong, String back, String url) {
        this.front = front;
        this.zhong = zhong;
        this.back = back;
        this.url = url;
    }

    public String getFront() {
        return front;
    }

    public String getZhong() {
        return zhong;
    }

    public String getBack() {
        return back;
    }
}
