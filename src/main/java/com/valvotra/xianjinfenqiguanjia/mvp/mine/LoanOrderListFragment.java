/*
 * Builds one page of the loan order tabs. newInstance stores the tab index in the fragment
 * arguments under AppConstant.LOAN_ORDER_LIST_ID. The BaseFragment hooks below then supply the
 * layout and set up the list.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;

/**
 * 贷款订单的一个分类页（全部、审核…），tab 为分类下标 "0"~"5"。
 * 订单暂无数据来源，列表为空
 */
public class LoanOrderListFragment extends BaseFragment {

    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;

    /**
     * The tab travels in the arguments rather than a constructor parameter, so it survives the
     * system recreating the fragment; nothing shown reads it back.
     */
    public static LoanOrderListFragment newInstance(String tab) {
        LoanOrderListFragment fragment = new LoanOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstant.LOAN_ORDER_LIST_ID, tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_loan_order_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Only a layout manager is set and no adapter is attached, so the list has no rows to
        // show.
        rvNewsList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }
}
