/*
 * Lists the products of one category, passed in as mclassid, with amount and term filters.
 * ProductClassPersenter fetches pages and calls back loadData for a fresh load and loadMoreData
 * for appended pages. The first response, before any filter is chosen, also fills the option
 * lists. Tapping a filter bar records filterType and opens ProductClassDialog with that bar's
 * names. The chosen index comes back as a PRODUCT_CLASS_FILTER event, which rebuilds attr_id from
 * the selected amount and term ids and reloads from page one. Tapping a product opens its details
 * by id.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.ProductClassRecyclerAdapter;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductClassBean;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.ILoadDataView;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.IBasePresenter;
import com.valvotra.xianjinfenqiguanjia.ui.ProductClassDialog;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ProductClassActivity extends BaseActivity<IBasePresenter> implements ILoadDataView<ProductClassBean>{

    @BindView(R.id.product_class_head_back_layout)
    LinearLayout productClassHeadBackLayout;
    @BindView(R.id.product_class_head_title_tx)
    TextView productClassHeadTitleTx;
    @BindView(R.id.product_class_money_linerlayout)
    LinearLayout moneyLinlayout;
    @BindView(R.id.product_class_qixian_linerlayout)
    LinearLayout qixianLinlayout;
    @BindView(R.id.product_class_money_tv)
    TextView moneyTv;
    @BindView(R.id.product_class_qixian_tv)
    TextView qixianTv;

    @BindView(R.id.product_class_recyclerview)
    RecyclerView productClassRecyclerview;

    /**
     * Created in setRecyclerInfo during initView. updateViews uses it without a null check, so
     * initView must have run before any load.
     */
    private ProductClassPersenter productClassPersenter;
    private String mclassid = "";
    /**
     * Tells the PRODUCT_CLASS_FILTER handler which list the returned index refers to. It is set
     * just before a dialog opens and is not reset afterwards.
     */
    private int filterType = 0; //1：金额 2：期限
    private ProductClassRecyclerAdapter classRecyclerAdapter;
    /**
     * The selected term and amount ids. Each is seeded from the first option on the first load and
     * then combined into attr_id whenever either one changes.
     */
    private String myqxId = "";
    private String mymoneyId = "";
    /**
     * Once set to 1, later loads no longer overwrite the labels or append to the option lists.
     */
    private int filterState = 0;//0：默认值，1：已手动筛选
    /**
     * Comma-joined selected ids, amount first; for example, amount id 12 with term id 7 gives
     * "12,7". It stays empty until a filter is picked.
     */
    private String attr_id = "";  //筛选参数


    /**
     * Mirrors the adapter's rows so a clicked position can be mapped to a product id. It must
     * change together with every setNewData or addData call.
     */
    private List<ProductClassBean.DataBean.ListBean> mList = new ArrayList<>();//返回产品的list
    /**
     * The name and id lists are parallel: index i in a names list belongs to index i in the
     * matching ids list.
     */
    private ArrayList moneyNames = new ArrayList<String>();//金额对话框ui
    private ArrayList moneyIds = new ArrayList<String>();//金额对话框id
    private ArrayList qixianNames = new ArrayList<String>();//期限对话框ui
    private ArrayList qixianIds = new ArrayList<String>();//期限对话框id

    @Override
    public int getLayoutId() {
        return R.layout.product_class;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // Without extras, mclassid stays empty and is still passed to the presenter.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            //上个页面传过来的产品类别的id
            mclassid = bundle.getString("mclassid");
        }
        setRecyclerInfo();//展示内容
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The current filter is copied into the presenter before every load, so a refresh always
        // uses the latest selection.
        productClassPersenter.attr_id = attr_id; //设置参数
        productClassPersenter.getData(isRefresh);//筛选
    }

    /**
     * 携带本页面的params标识
     */
    private void setRecyclerInfo() {
        productClassPersenter = new ProductClassPersenter(this, mclassid,attr_id);
        classRecyclerAdapter = new ProductClassRecyclerAdapter();
        productClassRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        productClassRecyclerview.setAdapter(classRecyclerAdapter);
        //item点击事件
        classRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = mList.get(position).getId();
                Bundle bundle = new Bundle();
                // The product id is passed to HousekeepDetailsActivity as a string under "mid".
                bundle.putString("mid",""+id);
                ProductClassActivity.this.startActivity(HousekeepDetailsActivity.class,bundle);
            }
        });
        //加载更多
        classRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter calls this when the list nears its end. Fetching the next page is
                // left to the presenter.
                productClassPersenter.getMoreData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //筛选的返回
        mRxManager.on("PRODUCT_CLASS_FILTER", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                //1、点击数据返回后就有数据了
                filterState = 1;

                // integer is the index tapped in the dialog. It is read against the amount lists
                // here and the term lists below, depending on which bar opened the dialog.
                if (filterType == 1){//金额
                    moneyTv.setText(""+moneyNames.get(integer));
                    mymoneyId = ""+ moneyIds.get(integer);
                    if(!TextUtils.isEmpty(myqxId)){
                        // The other dimension is kept: with term 7 already chosen, picking amount
                        // 12 gives "12,7". Without a term, attr_id is just the amount id.
                        attr_id = mymoneyId+","+myqxId;
                    }else {
                        attr_id = mymoneyId;
                    }
                    //处理完筛选参数后页面重新从第一页开始加载数据，判空
                    if(productClassPersenter != null){
                        productClassPersenter.attr_id = attr_id; //设置重新加载的参数
                    }
                    LogUtils.logd("金额attr_id:"+attr_id);
                    // updateViews copies attr_id into the presenter again and reloads with
                    // isRefresh true, so the results replace the list through loadData.
                    updateViews(true);//刷新页面
                }else if(filterType == 2){//期限
                    qixianTv.setText(""+qixianNames.get(integer));
                    myqxId = ""+ qixianIds.get(integer);
                    if(!TextUtils.isEmpty(mymoneyId)){
                        // The amount id still comes first, matching the order used in the amount
                        // branch.
                        attr_id = mymoneyId+","+myqxId;
                    }else {
                        attr_id = myqxId;
                    }

                    //处理完筛选参数后页面重新从第一页开始加载数据，判空
                    if(productClassPersenter != null){
                        productClassPersenter.attr_id = attr_id; //设置重新加载的参数
                    }
                    LogUtils.logd("期限attr_id:"+attr_id);
                    updateViews(true);//刷新页面
                }
            }
        });
    }

    @OnClick({R.id.product_class_head_back_layout, R.id.product_class_money_linerlayout, R.id.product_class_qixian_linerlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_class_head_back_layout:
                closeActivity(this);
                break;
            case R.id.product_class_money_linerlayout:
                //金额
                filterType = 1;
                // filterType must be set before the dialog opens so the returned index is read
                // from the matching list.
                showFilterDialog(moneyNames);
                break;
            case R.id.product_class_qixian_linerlayout:
                //期限
                filterType = 2;
                showFilterDialog(qixianNames);
                break;
        }
    }

    /**
     * 筛选列表弹框
     */
    private void showFilterDialog(ArrayList mlist) {
        Bundle bundle = new Bundle();
        // Only display names are passed to the dialog. The index it returns is turned back into an
        // id through the parallel ids list.
        bundle.putParcelableArrayList("emergenlist", mlist);
        ProductClassDialog filterDialog = ProductClassDialog.newInstance(ProductClassDialog.class,
                bundle);
        filterDialog.show(getSupportFragmentManager(), ProductClassDialog.class.getName());
    }

    /*******************************************接口数据处理****************************************************************/

    @Override
    public void loadData(ProductClassBean data) {
        //产品列表
        List<ProductClassBean.DataBean.ListBean> mdata = data.getData().getList();
        // setNewData replaces every row, so a filtered reload discards earlier pages.
        classRecyclerAdapter.setNewData(mdata);//刷新数据
        mList.clear();
        if (mdata != null) {
            mList.addAll(mdata);//本地缓存
        }
        //筛选数据
        if (filterState == 0) {//默认
            //金额数据
            List<ProductClassBean.DataBean.AttrBean.ValueBean> valueBeans = data.getData().getAttr().get(0).getValue();
            // Attribute 0 holds the amount options and attribute 1 the term options. The first
            // entry of each becomes the shown label and the default selected id.
            if (valueBeans != null && valueBeans.size() > 0) {
                moneyTv.setText("" + valueBeans.get(0).getName());
                mymoneyId = "" + valueBeans.get(0).getId();

                // These lists are only appended to, and only while filterState is 0.
                for (int i = 0; i < valueBeans.size(); i++) {
                    moneyNames.add(valueBeans.get(i).getName());
                    moneyIds.add(valueBeans.get(i).getId());
                }
            }

            //期限
            List<ProductClassBean.DataBean.AttrBean.ValueBean> valueBeans2 = data.getData().getAttr().get(1).getValue();
            if (valueBeans2 != null && valueBeans2.size() > 0) {
                qixianTv.setText("" + valueBeans2.get(0).getName());
                myqxId = "" + valueBeans2.get(0).getId();

                for (int i = 0; i < valueBeans2.size(); i++) {
                    qixianNames.add(valueBeans2.get(i).getName());
                    qixianIds.add(valueBeans2.get(i).getId());
                }
            }
        }
        // Fewer than five items is treated as the last page. For example, three items call
        // loadMoreEnd(true), which ends paging with the end footer hidden. Five or more call
        // loadMoreComplete, so another page can be requested.
        int size = mdata == null ? 0 : mdata.size();
        if (size < 5) {
            classRecyclerAdapter.loadMoreEnd(true);
        } else {
            classRecyclerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreData(ProductClassBean datas) {
        List<ProductClassBean.DataBean.ListBean> data = datas.getData().getList();
        // Appending to both the adapter and mList keeps positions aligned for item clicks.
        classRecyclerAdapter.addData(data);
        mList.addAll(data);
        int size = data == null ? 0 : data.size();
        // Same five-item rule as the first page, but loadMoreEnd(false) keeps the end footer
        // visible under the appended rows.
        if (size < 5) {
            classRecyclerAdapter.loadMoreEnd(false);
        } else {
            classRecyclerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadNoData() {
        // A response with no data stops further load-more requests.
        classRecyclerAdapter.loadMoreEnd();
    }
}
