package com.valvotra.xianjinfenqiguanjia.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博回调页面
 */

public class WBShareActivity extends WBShareCallBackActivity {
}
