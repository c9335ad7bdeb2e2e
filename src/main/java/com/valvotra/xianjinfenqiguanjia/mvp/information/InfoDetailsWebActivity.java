/*
 * Shows the page from the "infoweburl" extra in an AgentWeb view. A header back area closes the
 * activity, and the header title follows the loaded page's title. The views are looked up by hand
 * at the start of initView, so they exist before the builder and the title callback use them. The
 * AgentWeb returned by go() is kept in the inherited mAgentWeb field.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;

/**
 * 攻略详情（网页）：extra "infoweburl" 为地址，标题取网页标题
 */
public class InfoDetailsWebActivity extends BaseWebActivity {

    LinearLayout myLineralayout;
    TextView mytitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_details_web;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        myLineralayout = (LinearLayout) findViewById(R.id.mywebview_linlayout);
        mytitles = (TextView) findViewById(R.id.unified_head_title_tx);
        // The back listener is set before the page starts loading, so the user can leave even
        // while a slow page is still coming in.
        findViewById(R.id.unified_head_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(InfoDetailsWebActivity.this);
            }
        });

        String infoweburl = getIntent().getStringExtra("infoweburl");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // A null title is skipped so the header keeps its earlier text. An empty
                        // title is still shown here and blanks the header, whereas InforFragment
                        // skips empty titles too.
                        if (mytitles != null && title != null) {
                            mytitles.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(infoweburl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
