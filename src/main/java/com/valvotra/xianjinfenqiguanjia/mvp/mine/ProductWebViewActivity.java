/*
 * Shows a web page inside the activity. initView reads the address and title from the launching
 * intent, sets the header title, and builds an AgentWeb instance. That instance places its web
 * view inside mywebview_linlayout and starts loading. The back bar closes the screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;

/**
 * 产品申请 / 好评页面：extra "mweburl" 为地址，"detailsname" 为标题
 */
public class ProductWebViewActivity extends BaseWebActivity {

    /**
     * Container that AgentWeb fills; the web view is added to it at full width and height.
     */
    @BindView(R.id.mywebview_linlayout)
    LinearLayout myLineralayout;
    @BindView(R.id.unified_head_title_tx)
    TextView mytitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_web_view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        String mweburl = getIntent().getStringExtra("mweburl");
        String detailsname = getIntent().getStringExtra("detailsname");
        // An absent "detailsname" extra gives an empty header instead of passing null.
        mytitles.setText(detailsname == null ? "" : detailsname);
        // The result is stored in mAgentWeb, declared in BaseWebActivity; useDefaultIndicator adds
        // the library's loading progress bar, and go(mweburl) starts the load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mweburl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked(View view) {
        // closeActivity is the base class's way of leaving this screen.
        closeActivity(this);
    }
}
