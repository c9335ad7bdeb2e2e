/*
 * Shows a searchable five-column grid of loan platforms and passes the picked one on. Each change
 * of the search text, after a 300 ms pause, restarts paging at page 1 in getKeyWordFormNet.
 * switchMap lets only the newest keyword's first page through; that page refills listBeans_all and
 * builds a grid with or without a load-more footer. Load-more requests share current_page,
 * total_page and mykey with the search, so a page that returns after the keyword has changed is
 * ignored. A tap opens the custom-platform screen, posts the choice back to the bill editor
 * through mRxManager, or opens the bill form with it.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoanPicListEntity;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSubscriber;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.base_adapter.CommonAdapter;
import com.valvotra.xianjinfenqiguanjia.util.base_adapter.LoadMoreWrapper;
import com.valvotra.xianjinfenqiguanjia.util.base_adapter.MultiItemTypeAdapter;
import com.valvotra.xianjinfenqiguanjia.util.base_adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能：选择借款平台
 * 其中的 myKey 为 曾经显示的关键字
 */
public class ChooseLoanPicActivity extends BaseActivity {
    @BindView(R.id.et_retrieval)
    EditText etRetrieval;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Rebuilt on every search result; both grid variants bind it to listBeans_all, so later
     * appends to that list reach it.
     */
    private CommonAdapter<LoanPicListEntity.DataBean.ListBean> adapter;
    /**
     * Set only in initPage; listenerLoadMoreWrapper replaces it with a wrapper showing the
     * finished footer once the pages run out.
     */
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Last page requested for mykey. It is reset to 1 for each keyword, raised before each
     * load-more request and lowered again when that page fails.
     */
    private int current_page = 1;
    /**
     * Taken from the server's latest successful reply and reset to 0 for each keyword. While it is
     * 0, any load-more request ends in the finished footer.
     */
    private int total_page;
    /**
     * Backing list shared by both adapters: a search result replaces its content, and each
     * load-more page is appended to it.
     */
    private List<LoanPicListEntity.DataBean.ListBean> listBeans_all = new ArrayList<>();
    /**
     * Keyword of the latest search, compared with the key that each load-more request captures.
     */
    private String mykey = "";
    /**标记 是否为 编辑借款列表 发过来的*/
    public boolean is_form_edit_bill = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_loan_pic;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // Decides whether a tap posts the platform back or opens AddBillActivity; it is false when
        // the extra is absent.
        is_form_edit_bill = getIntent().getBooleanExtra("FORM_EDIT_BILL",false);
        // RxTextView emits the field's current text on subscribe, so a first page loads before
        // anything is typed.
        searchKeyWord();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * 检索
     */
    private void searchKeyWord() {
        // The debounce keeps only the last change within 300 ms. switchMap drops the previous
        // keyword's request when a new one starts, so only the newest keyword's page reaches the
        // subscriber.
        RxTextView.textChangeEvents(etRetrieval)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(new Func1<TextViewTextChangeEvent, Observable<List<LoanPicListEntity.DataBean.ListBean>>>() {
                    @Override
                    public Observable<List<LoanPicListEntity.DataBean.ListBean>> call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Text is trimmed, so "abc " and "abc" send the same keyword.
                        return getKeyWordFormNet(textViewTextChangeEvent.text().toString().trim()).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<LoanPicListEntity.DataBean.ListBean>>() {
                    @Override
                    public void call(List<LoanPicListEntity.DataBean.ListBean> listBeans) {
                        // The list the adapter shows is replaced only now, so after this line it
                        // holds only the first page for the current keyword.
                        listBeans_all.clear();
                        // The subscriber runs on the main thread, so the list is changed on the
                        // same thread the grid reads it from.
                        listBeans_all.addAll(listBeans);
                        // A first page of fewer than 29 items gets the plain grid. With 29 or
                        // more, the load-more wrapper is used and asks for page 2 next.
                        if (listBeans.size() < 29) {
                            initPage2();
                        } else {
                            initPage();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only logged; listBeans_all and the grid keep their previous content.
                        LogUtils.loge("检索异常：" + throwable.getMessage());


                    }
                });
    }

    /**
     * 不需要 上拉加载更多的初始化方法
     */
    private void initPage2() {
        // A new layout manager and adapter are made for every search result.
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));

        // convert fills the logo and name of one entry into a cell.
        adapter = new CommonAdapter<LoanPicListEntity.DataBean.ListBean>(mContext, R.layout.item_rv_loan_pic, listBeans_all) {

            @Override
            protected void convert(ViewHolder holder, final LoanPicListEntity.DataBean.ListBean listBean, int position) {
                holder.setImageUrl(R.id.iv_loan_logo, listBean.getLogo());
                holder.setText(R.id.tv_loan_name, listBean.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap has three outcomes. Id "0" opens CustomAddPlatformActivity and passes on
                // the edit flag. From the bill editor, the id, logo and name are posted as three
                // events and the screen closes. Otherwise they go in a Bundle to AddBillActivity.
                String loan_id = listBeans_all.get(position).getId();
                String logo_url = listBeans_all.get(position).getLogo();
                String loan_name = listBeans_all.get(position).getName();
                if ("0".equals(loan_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FORM_EDIT_BILL",is_form_edit_bill);
                    startActivity(CustomAddPlatformActivity.class,bundle);
                } else {
                    if (is_form_edit_bill) {
                        // Posted before finish(), while this screen is still open.
                        mRxManager.post("LOAN_ID_FORM_EDIT_BILL",loan_id);
                        mRxManager.post("LOAN_LOGO_FORM_EDIT_BILL",logo_url);
                        mRxManager.post("LOAN_NAME_FORM_EDIT_BILL",loan_name);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("LOAN_ID", loan_id);
                        bundle.putString("LOAN_PIC_URL", logo_url);
                        bundle.putString("LOAN_NAME", loan_name);
                        startActivity(AddBillActivity.class, bundle);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The adapter is set directly, so this grid has no footer and never asks for more pages.
        rv.setAdapter(adapter);
    }

    private void initPage() {
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));

        adapter = new CommonAdapter<LoanPicListEntity.DataBean.ListBean>(mContext, R.layout.item_rv_loan_pic, listBeans_all) {

            @Override
            protected void convert(ViewHolder holder, final LoanPicListEntity.DataBean.ListBean listBean, int position) {
                holder.setImageUrl(R.id.iv_loan_logo, listBean.getLogo());
                holder.setText(R.id.tv_loan_name, listBean.getName());
            }
        };
        // The wrapper holds the loading footer and calls the listener set in
        // listenerLoadMoreWrapper for the next page.
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.default_loading);
        // Must follow the wrapper's creation, because the listener is set on that instance.
        listenerLoadMoreWrapper();// 监听 上拉加载更多
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Same three outcomes as in initPage2.
                String loan_id = listBeans_all.get(position).getId();
                String logo_url = listBeans_all.get(position).getLogo();
                String loan_name = listBeans_all.get(position).getName();
                if ("0".equals(loan_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FORM_EDIT_BILL",is_form_edit_bill);
                    startActivity(CustomAddPlatformActivity.class,bundle);
                } else {
                    if (is_form_edit_bill) {
                        mRxManager.post("LOAN_ID_FORM_EDIT_BILL",loan_id);
                        mRxManager.post("LOAN_LOGO_FORM_EDIT_BILL",logo_url);
                        mRxManager.post("LOAN_NAME_FORM_EDIT_BILL",loan_name);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("LOAN_ID", loan_id);
                        bundle.putString("LOAN_PIC_URL", logo_url);
                        bundle.putString("LOAN_NAME", loan_name);
                        startActivity(AddBillActivity.class, bundle);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The wrapper, not the bare adapter, goes into the view so that the footer shows.
        rv.setAdapter(loadMoreWrapper);
    }

    /**
     * 加载更多
     */
    private void listenerLoadMoreWrapper() {
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The Handler is created inside a main-thread callback, so after 500 ms this runs
                // on the main thread too. current_page is raised first so that the next page
                // number is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        current_page = current_page + 1;
                        LogUtils.loge("current_page" + current_page);
                        // Example: with total_page 3, the call after page 3 makes current_page 4.
                        // That swaps in a wrapper with the finished footer and no listener, so no
                        // further pages are requested.
                        if (current_page > total_page) {
                            loadMoreWrapper = new LoadMoreWrapper<>(adapter);
                            loadMoreWrapper.setLoadMoreView(R.layout.default_loading_finish);
                            rv.setAdapter(loadMoreWrapper);
                            if (listBeans_all != null && listBeans_all.size() > 0) {
                                // Index size is the footer just after the last item, so the
                                // finished footer is brought into view.
                                rv.scrollToPosition(listBeans_all.size());
                            }
                        } else {
                            ArrayMap<String, String> map = new ArrayMap<>();
                            map.put("s", "Loan.getLoanList");
                            map.put("page", "" + current_page);
                            map.put("keywords", "" + mykey);
                            map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
                            // pagesize is sent empty here, while the first-page request leaves it
                            // out. It is added before signing, so it is part of the sign.
                            map.put("pagesize", "");
                            // The sign is computed once all other keys are in the map, then added
                            // to it.
                            String sign = ExtralUtil.getSignByMap(map);
                            map.put("sign", sign);
                            // Captures the keyword this page belongs to, for the checks in _onNext
                            // and _onError.
                            final String key = mykey;
                            // Added to mRxManager rather than to the switchMap chain, so a new
                            // search does not cancel it; the key check handles that case.
                            mRxManager.add(
                                    Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                                            .requestLoanPicList(Api.getCacheControl(), map)
                                            .compose(RxSchedulers.io_main())
                                            .subscribe(new RxSubscriber<LoanPicListEntity>(mContext, "请求平台", false) {
                                                @Override
                                                protected void _onNext(LoanPicListEntity loanPicListEntity) {
                                                    // A page of an earlier keyword is dropped.
                                                    if (!key.equals(mykey)) {
                                                        return;
                                                    }
                                                    // A ret other than 200 counts as a failure and shows
                                                    // the server's message.
                                                    if (loanPicListEntity.getRet() == 200) {
                                                        List<LoanPicListEntity.DataBean.ListBean> data = loanPicListEntity.getData().getList();
                                                        // total_page is refreshed from every page, not only
                                                        // the first.
                                                        total_page = loanPicListEntity.getData().getTotal_page();
                                                        if (data != null) {
                                                            listBeans_all.addAll(data);

                                                            // The wrapper is notified because it is the adapter
                                                            // set on the view.
                                                            loadMoreWrapper.notifyDataSetChanged();
                                                        }
                                                    } else {
                                                        // The page is asked for again next time.
                                                        current_page = current_page - 1;
                                                        showShortToast(loanPicListEntity.getMsg());
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {
                                                    // If the keyword changed meanwhile, the new search
                                                    // has already reset current_page to 1, so it is left
                                                    // alone. The toast shows either way.
                                                    if (key.equals(mykey)) {
                                                        current_page = current_page - 1;
                                                    }
                                                    showShortToast("加载更多失败");
                                                }
                                            })
                            );
                        }
                    }
                }, 500);

            }
        });
    }

    /**
     * 根据 关键字 幌子下从网络获取数据
     */
    private Observable<List<LoanPicListEntity.DataBean.ListBean>> getKeyWordFormNet(final String key) {
        // Every new keyword restarts paging at page 1.
        current_page = 1;
        // Zero until the first page replies, so a load-more request made in between goes to the
        // finished footer.
        total_page = 0;
        LogUtils.loge("key:" + key + "current_page:" + current_page + "total:" + total_page);
        // Set at once rather than on reply, so an old keyword's load-more reply arriving meanwhile
        // fails its key check.
        mykey = key;
        final ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Loan.getLoanList");
        // Always page 1, since current_page was just reset.
        map.put("page", "" + current_page);
        map.put("keywords", "" + key);
        map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
        // No pagesize key here, so the sign is computed over fewer entries than in the load-more
        // request.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);

        // The map is built when switchMap calls this method; the request starts only when
        // switchMap subscribes.
        return Observable.create(new Observable.OnSubscribe<List<LoanPicListEntity.DataBean.ListBean>>() {
            @Override
            public void call(final Subscriber<? super List<LoanPicListEntity.DataBean.ListBean>> subscriber) {

                // Linked to the subscriber, so a newer keyword (switchMap) cancels this request.
                subscriber.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestLoanPicList(Api.getCacheControl(), map)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new Subscriber<LoanPicListEntity>() {
                            @Override
                            public void onCompleted() {
                                // Passing completion on lets switchMap treat this keyword's inner
                                // source as finished.
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a toast; the error is not passed on, so the outer search
                                // subscription keeps running.
                                showShortToast("网络请求接口有误");
                            }

                            @Override
                            public void onNext(LoanPicListEntity loanPicListEntity) {
                                if (loanPicListEntity.getRet() == 200) {
                                    List<LoanPicListEntity.DataBean.ListBean> data = loanPicListEntity.getData().getList();
                                    // Stored before the page is emitted, so the wrapper built in
                                    // initPage already sees it on its first request.
                                    total_page = loanPicListEntity.getData().getTotal_page();
                                    if (data != null) {
                                        // A null list emits nothing, and the grid keeps its
                                        // earlier content.
                                        subscriber.onNext(data);
                                    }
                                } else {
                                    // Nothing is emitted, so the grid keeps what it showed.
                                    showShortToast(loanPicListEntity.getMsg());
                                }
                            }
                        }));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void click(View v) {
        // The back icon closes the screen without returning a choice.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.loge("====");
        // Only logs; key handling stays with the superclass.
        return super.onKeyDown(keyCode, event);
    }

}
