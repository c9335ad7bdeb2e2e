/*
 * Object handed to JavaScript in the collection web page that turns page calls into Android
 * navigation: closing the hosting activity, or opening an article detail page, a product detail
 * page, or a titled product list. The three navigation methods post their work to a main-thread
 * Handler, since WebView calls JavascriptInterface methods on a background thread.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.StringUtils;

/**
 * 该Object类注入到JS中进行操作
 */
public class CollectionJSAndroidInterface {

    private AgentWeb agentWeb;
    private Activity mContext;
    /**
     * Handler on the main looper; each startActivity call below runs through it so it happens on
     * the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());

    public CollectionJSAndroidInterface(AgentWeb agWeb, Activity context) {
        this.agentWeb = agWeb;
        this.mContext = context;
    }

    //我的收藏协助关闭页面的点击
    @JavascriptInterface
    public void closetMyActivity() {
        LogUtils.logd("我的收藏关闭点击：");
        mContext.finish();
    }

    //我的收藏-进入攻略详情页
    @JavascriptInterface
    public void gotoLoanDetails(final String url) {
        LogUtils.logd("我的收藏攻略详情点击：" + url);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // Appending "" turns a null url into the string "null" rather than a null extra.
                mContext.startActivity(new Intent(mContext, InfoDetailsWebActivity.class)
                        .putExtra("infoweburl", url + "")
                );
            }
        });
    }

    //我的收藏-进入产品详情页面
    @JavascriptInterface
    public void gotoAboutProUrl(final String productId) {
        LogUtils.logd("我的收藏产品详情点击：" + productId);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // The product id travels under "mid"; as above, a null id becomes "null".
                bundle.putString("mid", productId + "");
                mContext.startActivity(new Intent(mContext, HousekeepDetailsActivity.class)
                        .putExtras(bundle));
            }
        });

    }

    //我的收藏
    @JavascriptInterface
    public void gotoMoreProUrl(final String urlAndTitle) {
        LogUtils.logd("我的收藏更多攻略点击：" + urlAndTitle);
        deliver.post(new Runnable() {
            @Override
            public void run() {
                //如果页面传来的参数不为空
                if (StringUtils.isNotStringEmpty(urlAndTitle)) {
                    //参数格式为 "url,标题"
                    String[] strArray = urlAndTitle.split(",");
                    if (strArray.length > 1) {
                        mContext.startActivity(new Intent(mContext, MoreProductWebActivity.class)
                                .putExtra("moretitle", strArray[1] + "")
                                .putExtra("moreurl", strArray[0] + "")
                        );
                    }
                }

            }
        });
    }


}
