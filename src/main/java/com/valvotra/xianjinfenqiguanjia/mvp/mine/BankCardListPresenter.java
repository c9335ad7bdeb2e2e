/*
 * Loads the user's bank card list one page at a time and passes each page to an ILoadDataView.
 * getData always restarts at page 1 and delivers the result through loadData. getMoreData advances
 * the shared startPage counter and appends through loadMoreData, so getData must run first for
 * paging to begin at the first page. Both methods build the same signed parameter map, run the
 * request off the main thread through io_main, and bind the subscription to the view's lifecycle
 * with bindToLife.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;

import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.List;

import rx.Subscriber;

/**
 * 描述：选择银行卡下拉刷新上拉加载
 */

public class BankCardListPresenter implements IBasePresenter {
    /**
     * The view that receives loading state, errors and list data; it is set once in the
     * constructor.
     */
    public ILoadDataView mView;
    /**
     * Number of the last requested page. getData resets it and getMoreData increments it, so after
     * getData and two getMoreData calls it is 3.
     */
    public int startPage = 1;
    public static final int SIZE = 20;
    public BankCardListPresenter(ILoadDataView mView) {
        this.mView = mView;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Resetting here makes a refresh discard paging progress, so the next getMoreData asks for
        // page 2.
        startPage = 1;
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        arrayMap.put("s","Bank.getBankList");
        arrayMap.put("user_id", AppConfig.USER_ID);
        arrayMap.put("page",startPage+"");
        arrayMap.put("pagesize",AppConstant.PAGESIZE+"");
        // The signature is computed over the four parameters above and added only afterwards, so
        // it does not cover itself.
        String signByMap = ExtralUtil.getSignByMap(arrayMap);
        arrayMap.put("sign",signByMap);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestBankList(Api.getCacheControl(),arrayMap)
                .compose(RxSchedulers.<BankListEntity>io_main())
                .compose(mView.<BankListEntity>bindToLife())
                .subscribe(new Subscriber<BankListEntity>() {
                    @Override
                    public void onStart() {
                        // During pull-to-refresh the refresh indicator is already showing, so the
                        // full loading view appears only on a first load.
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(isRefresh){
                            mView.finishRefresh();
                        }else{
                            mView.hideLoading();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(isRefresh){
                            mView.finishRefresh();
                        }else{
                            mView.showNetError();
                        }
                        LogUtils.loge("onError" + e.toString());
                    }
                    @Override
                    public void onNext(BankListEntity bankListEntity) {
                        // A ret other than 200 delivers nothing to the view, but onCompleted still
                        // ends the loading or refresh state.
                        if(bankListEntity.getRet()==200){
                            List<BankListEntity.DataBean.ListBean> list = bankListEntity.getData().getList();
                            mView.loadData(list);
                        }
                    }
                });}
    @Override
    public void getMoreData() {
        // The counter advances before the request and is not rolled back, so after a failure the
        // next call asks for the page after it.
        startPage++;
        LogUtils.loge("getMoreData startPage:" + startPage);
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        arrayMap.put("s","Bank.getBankList");
        arrayMap.put("user_id", AppConfig.USER_ID);
        arrayMap.put("page",startPage+"");
        arrayMap.put("pagesize",AppConstant.PAGESIZE+"");
        String signByMap = ExtralUtil.getSignByMap(arrayMap);
        arrayMap.put("sign",signByMap);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestBankList(Api.getCacheControl(),arrayMap)
                .compose(RxSchedulers.<BankListEntity>io_main())
                .compose(mView.<BankListEntity>bindToLife())
                .subscribe(new Subscriber<BankListEntity>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                        LogUtils.loge("onError" + e.toString());
                    }
                    @Override
                    public void onNext(BankListEntity bankListEntity) {
                        if(bankListEntity.getRet()==200){
                            List<BankListEntity.DataBean.ListBean> list = bankListEntity.getData().getList();
                            mView.loadMoreData(list);
                        }else{
                            // A non-200 reply is handled like an empty page, so the view stops
                            // offering more data.
                            mView.loadNoData();
                        }
                    }
                });
    }
}
