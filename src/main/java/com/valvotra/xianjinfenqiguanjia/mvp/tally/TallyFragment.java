/*
 * Runs the bookkeeping tab. Each load sends a signed Bill.tally_page request for the header (loan
 * total, amount to repay, optional banner, unread count, whether adding is allowed) and asks the
 * injected presenter for the bill list. The list results come back through the ILoadDataView
 * methods loadData, loadMoreData, loadNoData, finishRefresh and showNetError. The private list
 * mirrors the adapter's rows so that a tapped position maps to a bill id: loadData replaces both,
 * and loadMoreData appends to both. isLoaded tells loadNoData whether the current first-page load
 * has already delivered rows.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallPageEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.injector.components.DaggerTallyComponent;
import com.valvotra.xianjinfenqiguanjia.injector.modules.TallyModule;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.MyMsgActivity;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 记账页：顶部借款总额、待还总额、广告图和未读消息数（Bill.tally_page），
 * 下面是当前账单列表（TallyPresenter，下拉刷新、上拉加载更多），没有账单时显示空页面。
 * 回到本页（从其他页面返回或切换回本 Tab）时重新加载。
 */
public class TallyFragment extends BaseFragment<IBasePresenter> implements ILoadDataView<List<TallyEntity.DataBean.ListBean>> {

    @BindView(R.id.tally_msg_count_tv)
    TextView tallyMsgCountTv;
    @BindView(R.id.tally_loan_amount_tv)
    TextView tallyLoanAmountTv;
    @BindView(R.id.tally_repayment_amount_tv)
    TextView tallyRepaymentAmountTv;
    @BindView(R.id.tally_banner)
    Banner tallyBanner;
    @BindView(R.id.tally_add_layout)
    LinearLayout tallyAddLayout;
    @BindView(R.id.tally_swipe_refresh)
    SwipeRefreshLayout tallySwipeRefresh;
    @BindView(R.id.tally_recyclerview)
    RecyclerView tallyRecyclerview;
    @BindView(R.id.tally_empty_layout)
    LinearLayout tallyEmptyLayout;

    /**
     * TallyModule 提供的 TallyAdapter
     */
    @Inject
    BaseQuickAdapter mAdapter;

    /**
     * 与适配器中的行一一对应，点击位置即账单下标
     */
    private List<TallyEntity.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 本次首页加载是否收到了账单（没有账单时 TallyPresenter 调 loadNoData）
     */
    private boolean isLoaded;
    /**
     * Starts true so the first onResume, which follows the initial load, does not start a second
     * load.
     */
    private boolean isFirstResume = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tally;
    }

    @Override
    protected void initInjector() {
        DaggerTallyComponent.builder()
                .tallyModule(new TallyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // mAdapter is null unless injection has already run, so initInjector must come before this
        // method.
        tallyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        tallyRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, which holds the same rows in the same order as the
                // adapter, so the bill id passed on matches the tapped row.
                Bundle bundle = new Bundle();
                bundle.putString(AppConstant.BILL_ID, list.get(position).getId());
                startActivity(BillDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMoreData();
            }
        });

        tallySwipeRefresh.setColorSchemeResources(R.color.main_color);
        tallySwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads both the header and the first page with isRefresh true;
                // onResume and onHiddenChanged pass false.
                updateViews(true);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The header request is independent of the list request, so their results may arrive in
        // either order.
        getTallyPage();
        // Reset before getData so that, if this load returns no bills, loadNoData clears the old
        // rows instead of keeping them.
        isLoaded = false;
        mPresenter.getData(isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 第一次由 onCreateView 加载；之后从账单详情等页面返回时刷新
        if (isFirstResume) {
            isFirstResume = false;
        } else if (!isHidden() && rootView != null) {
            updateViews(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //切换回记账Tab时刷新
        if (!hidden && rootView != null) {
            updateViews(false);
        }
    }

    /**
     * 记账页头部信息。方法：Bill.tally_page
     */
    private void getTallyPage() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bill.tally_page");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("user_id", AppConfig.USER_ID);
        // The sign is computed over s, product_id and user_id before it is put in the map, so it
        // never covers itself. Any parameter that must be signed has to be added before this line.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("记账页参数:" + map);
        // _onError is empty, so a failed header request leaves the previous amounts, badge and
        // banner on screen.
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestTallyPage(Api.getCacheControl(), map)
                .compose(RxSchedulers.<TallPageEntity>io_main())
                .compose(this.<TallPageEntity>bindToLife())
                .subscribe(new MyRxSubscriber<TallPageEntity>(mContext, "", false) {
                    @Override
                    protected void _onNext(TallPageEntity o) {
                        // Only a ret of 200 with a data body updates the header; any other reply
                        // changes nothing.
                        if (o != null && o.getRet() == 200 && o.getData() != null) {
                            setPageInfo(o.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setPageInfo(TallPageEntity.DataBean data) {
        // A reply can arrive after unbind has nulled the views, and this one bound field is
        // checked on behalf of all of them.
        if (tallyLoanAmountTv == null) {
            return;
        }
        // A null or empty amount is shown as 0.00.
        tallyLoanAmountTv.setText(TextUtils.isEmpty(data.getLoan_amount()) ? "0.00" : data.getLoan_amount());
        tallyRepaymentAmountTv.setText(TextUtils.isEmpty(data.getRepayment_amount()) ? "0.00" : data.getRepayment_amount());

        //是否显示添加账单按钮
        if ("1".equals(data.getDisplay_add_button())) {
            AppUtil.setMyViewIsVisibity(tallyAddLayout);
        } else {
            AppUtil.setMyViewIsGone(tallyAddLayout);
        }

        //未读消息数
        int msg_num = data.getMsg_num();
        if (msg_num > 0) {
            AppUtil.setMyViewIsVisibity(tallyMsgCountTv);
            // For example, a count of 7 shows as 7 and 150 shows as 99+; a count of zero or less
            // hides the badge.
            tallyMsgCountTv.setText(msg_num > 99 ? "99+" : msg_num + "");
        } else {
            AppUtil.setMyViewIsGone(tallyMsgCountTv);
        }

        //广告图
        if (!TextUtils.isEmpty(data.getBanner())) {
            AppUtil.setMyViewIsVisibity(tallyBanner);
            // The banner always gets a one-image list with no indicator and no auto-play, and it
            // is restarted on every header load.
            List<String> bannerList = new ArrayList<>();
            bannerList.add(data.getBanner());
            tallyBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            tallyBanner.isAutoPlay(false);
            tallyBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            });
            tallyBanner.setImages(bannerList);
            tallyBanner.start();
        } else {
            AppUtil.setMyViewIsGone(tallyBanner);
        }
    }

    @Override
    public void loadData(List<TallyEntity.DataBean.ListBean> data) {
        // Set first so that a later loadNoData in the same load keeps these rows.
        isLoaded = true;
        list.clear();
        list.addAll(data);
        // The adapter gets its own copy, so list and the adapter's data are separate lists that
        // are kept in step by hand.
        mAdapter.setNewData(new ArrayList<>(data));
        showEmptyOrList();

        int curSize = data == null ? 0 : data.size();
        // A first page shorter than TallyPresenter.SIZE means there is nothing more to load, and
        // loadMoreEnd(true) ends paging with the end footer hidden. A full page leaves paging
        // open.
        if (curSize < TallyPresenter.SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreData(List<TallyEntity.DataBean.ListBean> data) {
        // An empty or null page adds nothing but still reaches the size check that ends paging.
        if (!CollectionUtils.isNullOrEmpty(data)) {
            mAdapter.addData(data);
            list.addAll(data);
        }
        int curSize = data == null ? 0 : data.size();
        if (curSize < TallyPresenter.SIZE) {
            // false keeps the end footer visible after paging, unlike the first-page case.
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadNoData() {
        //首页没有账单：清掉之前的账单
        if (!isLoaded) {
            // isLoaded is false here, so the current load produced no rows and the stale bills are
            // removed. When isLoaded is true, the call only ends paging and the loaded rows stay.
            list.clear();
            mAdapter.setNewData(null);
        }
        mAdapter.loadMoreEnd();
        showEmptyOrList();
    }

    @Override
    public void finishRefresh() {
        if (tallySwipeRefresh != null) {
            tallySwipeRefresh.setRefreshing(false);
        }
        // The empty state is checked again when a refresh ends, because list may have changed
        // during the load.
        showEmptyOrList();
    }

    @Override
    public void showNetError() {
        showEmptyOrList();
    }

    private void showEmptyOrList() {
        if (tallyEmptyLayout == null) {
            return;
        }
        // The empty state follows list, not the adapter, which is why the two must stay in step.
        if (list.size() <= 0) {
            AppUtil.setMyViewIsVisibity(tallyEmptyLayout);
        } else {
            AppUtil.setMyViewIsGone(tallyEmptyLayout);
        }
    }

    @OnClick({R.id.tally_add_layout, R.id.tally_msg_layout})
    public void click(View view) {
        // tally_msg_layout has no bound field; it exists only as a click id here and in the view
        // binding.
        switch (view.getId()) {
            case R.id.tally_add_layout:
                //选择借款平台后添加账单
                startActivity(ChooseLoanPicActivity.class);
                break;
            case R.id.tally_msg_layout:
                startActivity(MyMsgActivity.class);
                break;
        }
    }
}
