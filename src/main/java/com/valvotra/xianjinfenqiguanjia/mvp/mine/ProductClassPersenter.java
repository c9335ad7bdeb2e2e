/*
 * Loads the paged loan-platform list for one classify_id and attr_id and hands each page to an
 * ILoadDataView. getData resets page to 1 and reports through loading or refresh callbacks, while
 * getMoreData advances page and reports either loadMoreData or loadNoData. Both build the same
 * signed parameter map and send it with requestProductClass. They run the work on io, deliver on
 * the main thread, and tie the subscription to the view's lifecycle with bindToLife. The page
 * counter and totalPage are the state the two methods share, so getMoreData should follow a
 * getData.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;

import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductClassBean;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.List;

import rx.Subscriber;

// 贷款平台列表
public class ProductClassPersenter implements IBasePresenter {

    public ILoadDataView mView;
    /**
     * Both ids are sent prefixed with "", so a null passed into the constructor reaches the server
     * as the text null.
     */
    public String mclassid = "";
    public String attr_id = "";
    /**
     * Index of the last requested page: getData sets it to 1, and each getMoreData raises it
     * before sending, so getData followed by two getMoreData calls sends pages 1, 2 and 3.
     */
    public int page = 1;
    /**
     * Refreshed from total_page on every 200 response of either request.
     */
    public int totalPage = 0;

    public ProductClassPersenter(ILoadDataView view, String classid, String attrId) {
        mView = view;
        mclassid = classid;
        attr_id = attrId;
    }

    @Override
    public void getData(final boolean isRefresh) {
        page = 1;
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("s","Recommend.getList");
        map.put("classify_id",""+mclassid);
        map.put("page",""+page);
        map.put("pagesize","20");
        map.put("attr_id",""+attr_id);
        // The signature is computed over the map before sign itself is added, so sign never covers
        // its own value; pagesize is fixed at 20.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("贷款平台列表："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductClass(Api.getCacheControl(),map)
                .compose(RxSchedulers.io_main())
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<ProductClassBean>() {
                    @Override
                    public void onStart() {
                        // A refresh gets no loading view and is closed with finishRefresh on
                        // completion or error. A plain load pairs showLoading with hideLoading, or
                        // with showNetError when the request fails.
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
                            mView.showNetError();
                        }
                    }


                    @Override
                    public void onNext(ProductClassBean classBean) {
                        // Only a non-null body with ret 200 reaches the view; any other code
                        // leaves the view to the onCompleted handling alone.
                        if (classBean != null){
                            if (classBean.getRet()==200){
                                totalPage = classBean.getData().getTotal_page();

                                mView.loadData(classBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // page is raised before the request and stays raised if the request fails, so the next
        // call asks for the page after it.
        page = page+1;
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("s","Recommend.getList");
        map.put("classify_id",""+mclassid);
        map.put("page",""+page);
        map.put("pagesize","20");
        map.put("attr_id",""+attr_id);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("贷款平台MoreData列表："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestProductClass(Api.getCacheControl(),map)
                .compose(RxSchedulers.io_main())
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<ProductClassBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(ProductClassBean classBean) {
                        if (classBean != null){
                            if (classBean.getRet()==200){
                                totalPage = classBean.getData().getTotal_page();
                                List<ProductClassBean.DataBean.ListBean> list= classBean.getData().getList();
                                // A null or empty page tells the view the list has ended. A failed
                                // request or another code is reported the same way.
                                if (list !=null && list.size()>0){
                                    mView.loadMoreData(classBean);
                                }else {
                                    mView.loadNoData();
                                }
                            } else {
                                mView.loadNoData();
                            }
                        }
                    }
                });
    }


}
