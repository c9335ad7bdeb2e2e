package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;

/**
 * 产品申请 / 好评页面：extra "mweburl" 为地址，"detailsname" 为标题
 */
public class ProductWebViewActivity extends BaseActivity {

    @BindView(R.id.mywebview_linlayout)
    LinearLayout myLineralayout;
    @BindView(R.id.unified_head_title_tx)
    TextView mytitles;

    private AgentWeb mAgentWeb;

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
        mytitles.setText(detailsname == null ? "" : detailsname);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mweburl);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked(View view) {
        closeActivity(this);
    }
}
