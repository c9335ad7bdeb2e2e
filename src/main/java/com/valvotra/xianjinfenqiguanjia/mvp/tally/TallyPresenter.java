/*
 * Loads the "current" bill list for the configured product and user one page at a time and hands
 * each page to an ILoadDataView. getData restarts from page 1 and reports through the view's
 * loading, refresh and error hooks. getMoreData advances the shared startPage counter and passes
 * results to loadMoreData. Both build the same signed parameter map and subscribe to
 * requestTallyList, so getData should run before getMoreData for the page numbers to follow on
 * from 1.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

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

public class TallyPresenter implements IBasePresenter {
    public ILoadDataView mView;
    /**
     * Page counter shared by both loads: getData sets it to 1 and each getMoreData adds one before
     * its request, so after a refresh the next two getMoreData calls ask for pages 2 and 3.
     */
    public int startPage = 1;
    /**
     * Sent as the pagesize parameter on every request from both methods.
     */
    public static final int SIZE = 5;

    public TallyPresenter(ILoadDataView iLoadDataView) {
        this.mView = iLoadDataView;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Resets paging so that a refresh or first load always asks for the first page.
        startPage = 1;
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("s", "Bill.bill_list");
        paramsMap.put("product_id", AppConfig.PRODUCT_ID);
        paramsMap.put("user_id", AppConfig.USER_ID);
        paramsMap.put("page", "" + startPage);
        paramsMap.put("pagesize", "" + SIZE);
        paramsMap.put("bill_type", "current");
        // The sign is computed over the map before the "sign" entry is added, so it covers only
        // the six request parameters; adding it earlier would put the sign into its own input.
        String sign = ExtralUtil.getSignByMap(paramsMap);
        paramsMap.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestTallyList(Api.getCacheControl(), paramsMap)
                .compose(RxSchedulers.io_main())
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<TallyEntity>() {
                    @Override
                    public void onStart() {
                        // A refresh ends through finishRefresh instead, so the loading view is
                        // shown only when isRefresh is false.
                        if (!isRefresh) {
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
                        // During a refresh an error only ends the refresh; a normal load shows the
                        // network-error view instead.
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.showNetError();
                        }
                        LogUtils.loge("onError" + e.toString());
                    }

                    @Override
                    public void onNext(TallyEntity tallyEntity) {
                        List<TallyEntity.DataBean.ListBean> list = tallyEntity.getData().getList();
                        // A null or empty list tells the view there is no data.
                        if (!CollectionUtils.isNullOrEmpty(list)) {
                            mView.loadData(list);
                        } else {
                            mView.loadNoData();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // Incremented before the map is built, so this request asks for the page after the last
        // one requested.
        startPage++;
        LogUtils.loge("getMoreData startPage:" + startPage);
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("s", "Bill.bill_list");
        paramsMap.put("product_id", AppConfig.PRODUCT_ID);
        paramsMap.put("user_id", AppConfig.USER_ID);
        paramsMap.put("page", "" + startPage);
        paramsMap.put("pagesize", "" + SIZE);
        paramsMap.put("bill_type", "current");
        String sign = ExtralUtil.getSignByMap(paramsMap);
        paramsMap.put("sign", sign);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestTallyList(Api.getCacheControl(), paramsMap)
                .compose(RxSchedulers.io_main())
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<TallyEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page load is reported the same way as an empty page, through
                        // loadNoData.
                        mView.loadNoData();
                        LogUtils.loge("onError" + e.toString());
                    }

                    @Override
                    public void onNext(TallyEntity tallyEntity) {
                        List<TallyEntity.DataBean.ListBean> list = tallyEntity.getData().getList();
                        if (!CollectionUtils.isNullOrEmpty(list)) {
                            // Non-empty pages go to loadMoreData rather than loadData, which keeps
                            // the first-page and next-page paths apart in the view.
                            mView.loadMoreData(list);
                        } else {
                            mView.loadNoData();
                        }
                    }
                });
    }
}
