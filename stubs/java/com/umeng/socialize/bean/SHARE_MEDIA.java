/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA: the share targets this app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** 新浪微博 */
    SINA,
    /** 微信好友 */
    WEIXIN,
    /** 微信朋友圈 */
    WEIXIN_CIRCLE
}
