/*
 * Shows the user's bank cards, with paging done through BankCardListPresenter. updateViews asks
 * the presenter for the first page, and its results arrive through the ILoadDataView callbacks:
 * loadData replaces the list, loadMoreData appends to it, and loadNoData stops paging. A local
 * list mirrors the adapter so that an item click can look up the card id by position. A true
 * "updateVal" event triggers a refresh, and an empty first page shows the no-card layout.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.BankCardListAdapter;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.AddBankActivity;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BankCardListActivity extends BaseActivity<IBasePresenter> implements ILoadDataView<List<BankListEntity.DataBean.ListBean>> {

    @BindView(R.id.rv_news_list)
    RecyclerView rv;
    @BindView(R.id.ll_no_bank)
    LinearLayout llNoBank;
    /**
     * Kept in step with the adapter: cleared and refilled in loadData and appended in
     * loadMoreData, so a click position always points at the same card.
     */
    private ArrayList<BankListEntity.DataBean.ListBean> list = new ArrayList<>();

    public BankCardListAdapter mAdapter;
    public BankCardListPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh happens only for true; a false event is ignored.
        mRxManager.on("updateVal", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    updateViews(true);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Built here with this activity as its view, so updateViews and the load-more listener
        // work only after initView has run.
        mPresenter = new BankCardListPresenter(this);
        mAdapter = new BankCardListAdapter();
        initRv();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

        mPresenter.getData(isRefresh);
    }

    @OnClick({R.id.bank_card_unified_head_back_layout, R.id.iv_add_bank})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bank_card_unified_head_back_layout://返回
                closeActivity(this);
                break;
            case R.id.iv_add_bank://添加银行卡
                startActivity(AddBankActivity.class);
                break;
        }
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The card id is passed to BankCardServiceActivity as a string, converted through
                // "" +.
                bundle.putString("BANK_CARD_LIST_ID", "" + list.get(position).getId());
                startActivity(BankCardServiceActivity.class, bundle);
            }
        });
        // 1.请求更多数据
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(List<BankListEntity.DataBean.ListBean> data) {
        mAdapter.setNewData(data);
        // Both a null and an empty first page show the empty state. The list and the adapter are
        // still reset, so stale cards never remain.
        if (CollectionUtils.isNullOrEmpty(data)) {
            llNoBank.setVisibility(View.VISIBLE);
        } else {
            llNoBank.setVisibility(View.GONE);
        }
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        int size = data == null ? 0 : data.size();
        // A short first page ends paging and loadMoreEnd(true) hides the end footer. A page of
        // exactly PAGESIZE items keeps loading enabled, so a last page that is exactly full costs
        // one more request, which returns fewer items and ends paging.
        if (size < AppConstant.PAGESIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreData(List<BankListEntity.DataBean.ListBean> data) {
        if (data != null) {
            mAdapter.addData(data);
            list.addAll(data);
        }
        LogUtils.loge("目前总共有多少数据:" + list.size());
        int size = data == null ? 0 : data.size();
        if (size < AppConstant.PAGESIZE) {
            LogUtils.loge("没有更多的数据了");
            // Passing false keeps the "no more" footer visible after later pages, unlike the first
            // page where it is hidden.
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
            LogUtils.loge("本次数据加载结束");
        }
    }

    @Override
    public void loadNoData() {
        // Stops load-more without touching the list, the adapter data or the empty-state view.
        mAdapter.loadMoreEnd();
    }
}
