/*
 * Loads the current user's history bill list one page at a time and hands each result to an
 * ILoadDataView. getData restarts at page 1 and getMoreData moves to the next page. Both send the
 * same signed request with page, pagesize and bill_type "history". A non-empty list goes to
 * loadData or loadMoreData and an empty one to loadNoData. The view reads startPage and SIZE to
 * decide whether to clear its rows or stop loading more.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;

import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.CollectionUtils;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.List;

import rx.Subscriber;

/**
 * @ClassName HistoryBillPresenter
 */

public class HistoryBillPresenter implements IBasePresenter {
    /**
     * 1-based page of the last request; the view's loadNoData reads it and clears rows only when
     * it is 1.
     */
    public int startPage = 1;
    public ILoadDataView mView;
    /**
     * Rows requested per page; a reply shorter than this tells the view there are no more pages.
     */
    public static final int SIZE = 5;


    public HistoryBillPresenter(ILoadDataView view) {
        mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Reset before the request is built, so a refresh always asks for page 1 whatever pages
        // were loaded before.
        startPage = 1;

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bill.bill_list");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("user_id", AppConfig.USER_ID);
        map.put("page", startPage+"");
        map.put("pagesize", SIZE+"");
        map.put("bill_type", "history");
        // Signed over all fields added so far; "sign" is added afterwards and is not part of its
        // own input.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("历史账单："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestTallyList(Api.getCacheControl(), map)
                .compose(RxSchedulers.<TallyEntity>io_main())
                .compose(mView.<TallyEntity>bindToLife())
                .subscribe(new Subscriber<TallyEntity>() {
                    @Override
                    public void onStart() {
                        // Only a non-refresh load shows the loading view; a refresh is closed with
                        // finishRefresh in onCompleted or onError instead.
                        if(!isRefresh){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure a refresh just stops, while a first load shows the network
                        // error state.
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.showNetError();
                        }
                        LogUtils.loge("onError" +e.toString());
                    }

                    @Override
                    public void onNext(TallyEntity tallyEntity) {
                            List<TallyEntity.DataBean.ListBean> list = tallyEntity.getData().getList();
                        // A null or empty list counts as no data; with startPage at 1, the view
                        // then clears its rows.
                        if (!CollectionUtils.isNullOrEmpty(list)) {  //数据集合不为空
                            mView.loadData(list);

                        } else {
                            mView.loadNoData();

                        }

                    }
                });

    }

    @Override
    public void getMoreData() {
        // Incremented before the request, so after page 1 the first load-more asks for page 2 and
        // the next one for page 3.
        startPage++;
        LogUtils.loge("getMoreData startPage:"+startPage);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Bill.bill_list");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("user_id", AppConfig.USER_ID);
        map.put("page", startPage+"");
        map.put("pagesize", SIZE+"");
        map.put("bill_type", "history");
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestTallyList(Api.getCacheControl(), map)
                .compose(RxSchedulers.<TallyEntity>io_main())
                .compose(mView.<TallyEntity>bindToLife())
                .subscribe(new Subscriber<TallyEntity>() {
                    // No loading view is shown or hidden for load-more pages.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed page is reported as no data; since startPage is above 1, the
                        // view keeps its rows and stops loading more.
                        mView.loadNoData();
                        LogUtils.loge("onError" +e.toString());
                    }

                    @Override
                    public void onNext(TallyEntity tallyEntity) {
                        List<TallyEntity.DataBean.ListBean> list = tallyEntity.getData().getList();
                        if (!CollectionUtils.isNullOrEmpty(list)) {  //数据集合不为空
                            mView.loadMoreData(list);

                        } else {
                            // An empty later page ends paging the same way.
                            mView.loadNoData();

                        }

                    }
                });
    }
}
