/*
 * Shows the user's message list in a RecyclerView and routes taps by message type.
 * MyMessagePersenter fetches pages and calls back loadData, loadMoreData or loadNoData. These
 * callbacks keep mList in step with the adapter, because item clicks read mList by position. Type
 * "0" opens MyMessageDetailsActivity. Types "1" and "2" first report the click to the server, then
 * open HousekeepDetailsActivity or BillDetailActivity with the message's jump value.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.MyMessageAdapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.MyMessageBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConstant;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.tally.BillDetailActivity;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息界面
 */
public class MyMsgActivity extends BaseActivity<IBasePresenter> implements ILoadDataView<List<MyMessageBean.DataBean.ListBean>> {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_msg)
    LinearLayout llNoMsg;
    @BindView(R.id.unified_head_title_tx)
    TextView titels;

    /**
     * Mirrors the adapter data: replaced in loadData and appended in loadMoreData. Adapter
     * positions index into it.
     */
    private List<MyMessageBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Created in initRv, so initView must run before updateViews uses it.
     */
    private MyMessagePersenter myMessagePersenter;
    private MyMessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }


    @Override
    protected void initInjector() {
    }

    @Override
    public void initView() {
        titels.setText("我的消息");
        initRv();


    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Delegates to the presenter, which starts over from page 1.
        myMessagePersenter.getData(isRefresh);
    }

    /**
     * 初始化我的消息
     */
    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        myMessagePersenter = new MyMessagePersenter(this);

        messageAdapter = new MyMessageAdapter();
        rv.setAdapter(messageAdapter);

        // Reaching the end of the list asks the presenter for the next page.
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                myMessagePersenter.getMoreData();
            }
        });

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads mList, which matches the adapter only as long as the load callbacks change
                // both together.
                MyMessageBean.DataBean.ListBean listBean = mList.get(position);
                // A type other than "0", "1" or "2" does nothing.
                if (listBean.getType().equals("0")) {
                    Intent intent = new Intent(MyMsgActivity.this, MyMessageDetailsActivity.class);
                    intent.putExtra("msgid", listBean.getId() + "");
                    MyMsgActivity.this.startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } else if (listBean.getType().equals("1")) {
                    // The click report runs in the background and its result is only logged;
                    // navigation does not wait for it.
                    getMyMsgOnclick(listBean.getId() + "");
                    Bundle bundle = new Bundle();
                    // The jump value is passed under the key "mid".
                    bundle.putString("mid", listBean.getJump_value() + "");
                    startActivity(HousekeepDetailsActivity.class, bundle);

                } else if (listBean.getType().equals("2")) {
                    getMyMsgOnclick(listBean.getId() + "");

                    Bundle bundle = new Bundle();
                    // The bill screen receives the jump value under AppConstant.BILL_ID.
                    bundle.putString(AppConstant.BILL_ID, listBean.getJump_value() + "");
                    startActivity(BillDetailActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 消息点击事件
     */
    private void getMyMsgOnclick(String myid) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("s", "Personalcenter.msgClick");
        map.put("user_id", "" + SharedPrefsUtils.getValue("userid"));
        map.put("id", "" + myid);
        // Same signing scheme as the list requests: the map string plus a constant suffix, hashed
        // and upper-cased into "sign".
        String md5 = Md5Util.md5_encrypt(ExtralUtil.mapNexttoStringarr(map) + "SIGN_SALT_PLACEHOLDER");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }
        LogUtils.logd("我的消息点击：" + map);
        mRxManager.add(Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestMsgClick(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main()).
                        subscribe(new MyRxSubscriber<BaseRespose>(mContext, "加载中..", false) {
                            @Override
                            protected void _onNext(BaseRespose baseRespose) {
                                // Success and failure are only logged; the list is not reloaded.
                                LogUtils.logd("消息点击成功");
                            }

                            @Override
                            protected void _onError(String message) {

                                LogUtils.logd("消息点击失败");

                            }
                        }));

    }

    @OnClick(R.id.unified_head_back_layout)
    public void click(View v) {
        // Only the back layout is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
                this.closeActivity(this);
                break;
        }
    }

    @Override
    public void loadData(List<MyMessageBean.DataBean.ListBean> mdata) {
        // Replaces the adapter data and mList together, which keeps click positions valid.
        messageAdapter.setNewData(mdata);
        mList.clear();
        mList.addAll(mdata);
        // An empty page shows llNoMsg; otherwise llNoMsg is hidden.
        if (mList.size() > 0) {
            AppUtil.setMyViewIsGone(llNoMsg);
        } else {
            AppUtil.setMyViewIsVisibity(llNoMsg);
        }
        // 判断是否可以上拉加载更多当前页数据个数大于等于则提示可以上拉出现加载更多
        if ((mdata == null ? 0 : mdata.size()) < 5) {
            // With true the end footer is hidden. For example, a first page of 3 items stops
            // load-more, while a page of 15 calls loadMoreComplete and allows getMoreData.
            messageAdapter.loadMoreEnd(true);
        } else {
            messageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreData(List<MyMessageBean.DataBean.ListBean> data) {
        messageAdapter.addData(data);
        mList.addAll(data);
        LogUtils.loge("目前总共有多少数据:" + mList.size());
        /**判断是否可以上拉加载更多当前页数据个数大于等于则提示可以上拉出现加载更多*/
        if ((data == null ? 0 : data.size()) < 5) {
            // Here false keeps the end footer shown below the earlier pages. For example, a page
            // of 4 stops loading, while a full page of 15 allows another request.
            messageAdapter.loadMoreEnd(false);
        } else {
            messageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadNoData() {
        // The presenter calls this for empty pages and for failed or non-200 load-more responses.
        // It always stops further loading, then shows the empty view only if nothing has been
        // loaded.
        messageAdapter.loadMoreEnd();
        if (mList != null && mList.size() <= 0) {
            AppUtil.setMyViewIsVisibity(llNoMsg);
        } else {
            AppUtil.setMyViewIsGone(llNoMsg);
        }
    }

}
