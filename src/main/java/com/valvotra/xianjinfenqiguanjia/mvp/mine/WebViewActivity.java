/*
 * Shows a web page for a passed address. initView reads the "WEB_URL" and "webtitles" extras and
 * sets the header title. It then builds an AgentWeb instance inside activity_my_webview and starts
 * loading. A tap on the back bar closes the screen through the base class.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;

/**
 * 网页（官网、用户协议）：extra "WEB_URL" 为地址，"webtitles" 为标题
 */
public class WebViewActivity extends BaseWebActivity {

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    /**
     * AgentWeb adds its web view into this container at full width and height.
     */
    @BindView(R.id.activity_my_webview)
    LinearLayout activityMyWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        String weburl = getIntent().getStringExtra("WEB_URL");
        String webtitles = getIntent().getStringExtra("webtitles");
        // A missing "webtitles" extra gives an empty header instead of passing null.
        unifiedHeadTitleTx.setText(webtitles == null ? "" : webtitles);
        // The built instance goes into mAgentWeb from BaseWebActivity; useDefaultIndicator adds
        // the library's loading progress bar, and go(weburl) starts the load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(activityMyWebview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(weburl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        closeActivity(this);
    }
}
