/*
 * Loads the message list in pages of 15 and reports results to an ILoadDataView. getData starts
 * over at page 1 and handles the loading, refresh and error states. getMoreData increments page
 * and requests the next one, so page carries state between calls and getData has to reset it
 * first. Both methods build the same signed parameter map and store total_page from a 200 response
 * in totalPage.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;

import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.MyMessageBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.List;

import rx.Subscriber;

public class MyMessagePersenter implements IBasePresenter {
    public ILoadDataView mView;
    /**
     * One-based and incremented before each more-data request is sent. For example, after getData
     * and two getMoreData calls it holds 3.
     */
    public int page = 1;    //页数
    public int totalPage = 0;    //总页数

    public MyMessagePersenter(ILoadDataView view) {
        this.mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // The reset makes the next getMoreData ask for page 2.
        page = 1;
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("s", "Personalcenter.msgList");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("page", "" + page);
        map.put("pagesize", "15");
        map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
        // Signed the same way as the other requests: the map string plus a constant suffix, hashed
        // with MD5 and upper-cased into "sign".
        String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + "SIGN_SALT_PLACEHOLDER");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }
        LogUtils.logd("我的消息参数：" + map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestGetMessage(Api.getCacheControl(), map).
                compose(RxSchedulers.io_main()).compose(mView.bindToLife()).
                subscribe(new Subscriber<MyMessageBean>() {
                    @Override
                    public void onStart() {
                        // No loading view is shown on a refresh. In that case finishRefresh,
                        // called from onCompleted or onError, ends the refresh state.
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
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            // A failed first load shows the network error view, while a failed
                            // refresh only stops the refresh.
                            mView.showNetError();
                        }
                    }

                    @Override
                    public void onNext(MyMessageBean myMessageBean) {
                        // A non-200 ret is silently ignored here, unlike getMoreData, which
                        // reports loadNoData.
                        if (myMessageBean != null && myMessageBean.getRet() == 200) {
                            totalPage = myMessageBean.getData().getTotal_page();
                            List<MyMessageBean.DataBean.ListBean> mlist = myMessageBean.getData().getList();
                            if (mlist != null && mlist.size() > 0) {
                                mView.loadData(mlist);
                            } else {
                                // An empty first page lets the view show its empty state.
                                mView.loadNoData();
                            }
                        }

                    }
                });

    }

    @Override
    public void getMoreData() {
        // For example, directly after getData (page 1), this call requests page 2.
        page++;
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("s", "Personalcenter.msgList");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("page", "" + page);
        map.put("pagesize", "15");
        map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
        String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + "SIGN_SALT_PLACEHOLDER");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }
        LogUtils.logd("我的消息参数2：" + map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestGetMessage(Api.getCacheControl(), map).
                compose(RxSchedulers.io_main()).compose(mView.bindToLife()).
                subscribe(new Subscriber<MyMessageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends load-more through loadNoData.
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(MyMessageBean myMessageBean) {
                        if (myMessageBean != null && myMessageBean.getRet() == 200) {
                            totalPage = myMessageBean.getData().getTotal_page();
                            List<MyMessageBean.DataBean.ListBean> mlist = myMessageBean.getData().getList();
                            if (mlist != null && mlist.size() > 0) {
                                // Appends to the list instead of replacing it, unlike loadData.
                                mView.loadMoreData(mlist);
                            } else {
                                mView.loadNoData();
                            }
                        } else {
                            mView.loadNoData();
                        }

                    }
                });

    }
}
