/*
 * Shows loan orders as six tabs. initView sets the header title and builds one
 * LoanOrderListFragment per title, passing the tab index as a string. It then hands titles,
 * fragments and the ViewPager to the SlidingTabLayout so that tabs and pages stay in step. The
 * back layout closes the activity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;

import java.util.ArrayList;

/**
 ** 描述: 贷款订单
 */
public class LoanOrderActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    /**
     * Title index i matches the fragment created with argument i; for example, "待还款" at index 3
     * gets newInstance("3").
     */
    private final String[] mTitles = {
            "全部", "审核", "房贷", "待还款", "逾期", "已还清"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_order;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("贷款订单");
        initTab();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            // Fragments are appended in title order, so the list position matches the tab
            // position.
            mFragments.add(LoanOrderListFragment.newInstance(i + ""));
        }
        if (!CollectionUtils.isNullOrEmpty(mFragments)) {
            // Links the tab strip to the pager using the activity and the six fragments as pages.
            stl.setViewPager(vp, mTitles, this, mFragments);
        }

    }

    @OnClick(R.id.unified_head_back_layout)
    public void click(View view) {
        this.closeActivity(this);
    }
}
