/*
 * Shows the page from the "moreurl" extra in an AgentWeb view under a header whose back area
 * closes the activity. The header title comes from the "moretitle" extra and stays fixed, because
 * no title callback is set, unlike the detail page. The AgentWeb returned by go() is kept in the
 * inherited mAgentWeb field for the base class.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;

/**
 * 更多攻略（网页）：extra "moreurl" 为地址，"moretitle" 为标题
 */
public class MoreProductWebActivity extends BaseWebActivity {

    LinearLayout myLineralayout;
    TextView mytitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_product_web;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        myLineralayout = (LinearLayout) findViewById(R.id.mywebview_linlayout);
        mytitles = (TextView) findViewById(R.id.unified_head_title_tx);
        findViewById(R.id.unified_head_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(MoreProductWebActivity.this);
            }
        });

        String moreurl = getIntent().getStringExtra("moreurl");
        String moretitle = getIntent().getStringExtra("moretitle");
        // The title is set once, before loading, and nothing on the page changes it afterwards.
        mytitles.setText(moretitle == null ? "" : moretitle);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(moreurl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
