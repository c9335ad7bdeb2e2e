/*
 * Lists the user's past bills in a paged RecyclerView and shows an empty-state layout when there
 * are none. HistoryBillPresenter fetches pages and calls back loadData for the first page,
 * loadMoreData for later pages and loadNoData for empty or failed results. The adapter's load-more
 * callback asks the presenter for the next page. The list field mirrors the adapter's rows so a
 * tapped position can be mapped to a bill id.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.HistoryBillAdapter;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.BillDetailActivity;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryBillActivity extends BaseActivity implements ILoadDataView<List<TallyEntity.DataBean.ListBean>> {

    /**
     * Kept in step with the adapter's data so that the position in a click event points at the
     * same bill.
     */
    private ArrayList<TallyEntity.DataBean.ListBean> list = new ArrayList<>();
    public HistoryBillPresenter mPresenter;
    public HistoryBillAdapter mAdapter;
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.rv_news_list)
    RecyclerView rv;
    @BindView(R.id.ll_no_bank)
    LinearLayout llNoBank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_bill;

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("历史订单");
        mPresenter=new HistoryBillPresenter(this);
        mAdapter=new HistoryBillAdapter();
        initRv();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Each refresh or first show reloads from page 1 through the presenter.
        mPresenter.getData(isRefresh);

    }
    private void initRv() {

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Opens the bill detail with the tapped row's id under AppConstant.BILL_ID.
                bundle.putString(AppConstant.BILL_ID,list.get(position).getId());
                startActivity(BillDetailActivity.class,bundle);

            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called by the adapter at the end of the list; the presenter increments its page
                // and answers through loadMoreData or loadNoData.
                mPresenter.getMoreData();
            }
        });
    }
    @Override
    public void loadData(List<TallyEntity.DataBean.ListBean> data) {
        // A first page replaces both the adapter rows and the mirror list rather than appending to
        // them.
        mAdapter.setNewData(data);
        list.clear();
        list.addAll(data);
        AppUtil.setMyViewIsGone(llNoBank);

        int curSize = data == null ? 0 : data.size();
        // A page shorter than SIZE (5) is the last one: 3 rows end loading, while 5 rows leave
        // load more open for page 2.
        if (curSize < mPresenter.SIZE) {
            LogUtils.loge("没有更多的数据了");
            mAdapter.loadMoreEnd(true);//true:此时是第一页

        }else {
            mAdapter.loadMoreComplete();
            LogUtils.loge("本次数据加载结束");
        }

    }

    @Override
    public void loadMoreData(List<TallyEntity.DataBean.ListBean> data) {
        if (!CollectionUtils.isNullOrEmpty(data)) {
            mAdapter.addData(data);
        }
        // The mirror grows after the adapter so row positions keep matching.
        list.addAll(data);

        int curSize = data == null ? 0 : data.size();
        if (curSize < mPresenter.SIZE) {
            LogUtils.loge("没有更多的数据了");
            mAdapter.loadMoreEnd(false);//false:此时显示没有更多数据
        }else {

            mAdapter.loadMoreComplete();
            LogUtils.loge("本次数据加载结束");
        }

    }

    @Override
    public void loadNoData() {
        // An empty first page drops the rows of an earlier load.
        if (mPresenter.startPage == 1) {
            mAdapter.setNewData(null);
            list.clear();
        }
        mAdapter.loadMoreEnd();
        // The empty layout shows only when no rows remain, as when page 1 came back empty; an
        // empty later page keeps the earlier rows and hides it.
        if (list != null && list.size() <= 0) {

            llNoBank.setVisibility(View.VISIBLE);
        } else {

            AppUtil.setMyViewIsGone(llNoBank);
        }

    }

    @OnClick({R.id.unified_head_back_layout})
    public void click(View v) {

        // The back area in the header closes the screen through the base class helper.
        closeActivity(this);

    }

}
