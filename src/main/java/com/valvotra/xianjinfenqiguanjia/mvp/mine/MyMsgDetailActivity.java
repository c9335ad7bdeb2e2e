/*
 * Shows the message detail screen: the base activity inflates the returned layout and, once the
 * header view is bound, sets its title to the message-detail caption.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;

public class MyMsgDetailActivity extends BaseActivity {
    @BindView(R.id.unified_head_title_tx)
    TextView titels;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("消息详情");
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
