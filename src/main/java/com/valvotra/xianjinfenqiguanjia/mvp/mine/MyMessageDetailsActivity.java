/*
 * Shows one message. initView reads the "msgid" intent extra and requests that message's details.
 * On a 200 response the title and push time go into text views, and the text entries are turned
 * into an HTML page for the WebView. The request map is signed by appending a constant string to
 * ExtralUtil.mapNexttoStringarr(map), hashing it with Md5Util and adding the upper-cased result as
 * "sign". The HTML builds up in the myContent field and is closed only after every entry has been
 * appended.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.MsgDetailsBean;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.List;

public class MyMessageDetailsActivity extends BaseActivity {

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.mymessage_details_titles_tv)
    TextView msgDetailsTitleTv;
    @BindView(R.id.mymessage_details_time_tv)
    TextView msgDetailsTimeTv;
    @BindView(R.id.mymessage_details_webview)
    WebView contenWeb;

    /**
     * Holds the "msgid" intent extra. If the extra is absent, getStringExtra returns null, and the
     * request then sends the text "null" as the id through string concatenation.
     */
    private String msgid = "";

    /**
     * Page prefix: the viewport meta tag fixes the width to the device and turns off user scaling.
     * _onNext appends the entries and the closing tags to this same field.
     */
    private String myContent = "<html><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\"/><body>";

    @Override
    public int getLayoutId() {
        return R.layout.mymessage_details;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("消息详情");
        // Must come before getMyMSgDetails, which reads msgid when it builds the request.
        msgid = getIntent().getStringExtra("msgid");
        getMyMSgDetails();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        this.closeActivity(this);
    }


    /**
     * 消息详情
     */
    private void getMyMSgDetails() {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("s", "Personalcenter.msgDetails");
        map.put("user_id", SharedPrefsUtils.getValue("userid") + "");
        map.put("id", msgid + "");
        // The signature covers only the three entries put above. "sign" is added afterwards, so it
        // is not part of its own input.
        String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + "SIGN_SALT_PLACEHOLDER");
        // If the hash comes back empty, the request goes out with no sign entry.
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }
        LogUtils.logd("消息详情：" + map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMessageDetails(Api.getCacheControl(), map).
                compose(RxSchedulers.<MsgDetailsBean>io_main())
                .compose(this.<MsgDetailsBean>bindToLife()).
                subscribe(new MyRxSubscriber<MsgDetailsBean>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(MsgDetailsBean msgDetailsBean) {
                        // A null body or any other ret leaves every view unchanged.
                        if (msgDetailsBean != null && msgDetailsBean.getRet() == 200) {
                            msgDetailsTitleTv.setText(msgDetailsBean.getData().getName() + "");
                            msgDetailsTimeTv.setText(msgDetailsBean.getData().getPush_time() + "");

                            List<MsgDetailsBean.DataBean.TextBean> textList = msgDetailsBean.getData().getText();
                            String myval = "";
                            // With a null or empty list nothing is loaded into the WebView, and
                            // the closing tags are never added.
                            if (textList != null && textList.size() > 0) {
                                for (int i = 0; i < textList.size(); i++) {
                                    MsgDetailsBean.DataBean.TextBean textBean = textList.get(i);
                                    myval = textBean.getContent();
                                    // Null or empty content entries are skipped, so they add no
                                    // empty paragraphs.
                                    if (!TextUtils.isEmpty(myval)) {
                                        // Entries starting with "http" are image links
                                        if (myval.length() > 4 && myval.substring(0, 4).equals("http")) {
                                            myval = "<br><img src=\"" + TextUtils.htmlEncode(myval) + "\" />";
                                            myContent += myval;
                                        } else {
                                            myContent += "<p style=\"font-size:14px;\">" + TextUtils.htmlEncode(myval) + "</p>";
                                        }
                                    }
                                }

                                // Closed once after the loop, so every entry sits inside one body.
                                myContent += "</body></html>";
                                LogUtils.logd("消息内容大小：" + myContent);
                                // Settings are applied just before loading. SINGLE_COLUMN,
                                // together with a wide viewport and overview mode, lays the page
                                // out for the screen width.
                                contenWeb.getSettings().setJavaScriptEnabled(true);
                                contenWeb.setWebChromeClient(new WebChromeClient());

                                contenWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                contenWeb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                                contenWeb.getSettings().setAllowFileAccess(true);
                                contenWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                                contenWeb.getSettings().setSupportZoom(true);
                                contenWeb.getSettings().setSupportMultipleWindows(false);
                                contenWeb.getSettings().setUseWideViewPort(true);
                                contenWeb.getSettings().setLoadWithOverviewMode(true);
                                contenWeb.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                                contenWeb.setHorizontalScrollBarEnabled(false);
                                // Loads with a null base URL and a null history URL. The page
                                // passes through AppUtil.getNewContent first and is declared as
                                // UTF-8 HTML.
                                contenWeb.loadDataWithBaseURL(null, AppUtil.getNewContent(myContent), "text/html", "utf-8", null);
                            }

                        }
                    }

                    // Failures are ignored, so the title, time and WebView stay as laid out.
                    @Override
                    protected void _onError(String message) {
                    }

                });
    }


}
