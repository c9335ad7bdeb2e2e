/*
 * Builds the loan home screen from one server call. initView sets the header background and then
 * requests the page data. The reply fills the top amount, the image banner, the scrolling text
 * line and the list of hot products. Each part of the reply is first stored in a field and then
 * handed to its setter method, so each setter must run after its field is filled. Banner autoplay
 * follows onStart and onStop, and taps lead either to product details or to adding a bank card.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.LoanItemAdapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AdEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoanBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;
import com.valvotra.xianjinfenqiguanjia.ui.FullyLinearLayoutManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanFragment extends BaseFragment {

    @BindView(R.id.loan_top_number_tx)
    TextView loanTopNumberTx;
    @BindView(R.id.loan_fragment_scrolltextview)
    ADTextView myAdText;
    @BindView(R.id.loan_tomoney_tx)
    TextView loanTomoneyTx;
    @BindView(R.id.loan_home_recyclerview)
    RecyclerView loanHomeRecyclerview;
    @BindView(R.id.loan_banner)
    Banner loanBanner;

    private LoanItemAdapter itemAdapter;

    //广告文字信息
    private List<AdEntity> mAdtextList;

    //图片集合
    private ArrayList<String> bannerList;

    /**
     * Starts empty and is replaced by the server's list on a good reply. Item clicks read their
     * positions from whatever list it holds at that moment.
     */
    private List<LoanBean.DataBean.HotProdBean> hotProdList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitleColorsinfoMainmy(R.mipmap.mydaikuan_shouye_bg22);

        getMyLoanInfo();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    private void getMyLoanInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Credit.indexPage");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("user_id", SharedPrefsUtils.getValue("userid"));
        // The sign is computed over the three parameters already in the map and only then added,
        // so it never covers itself. Any parameter put into the map after this call is not covered
        // by the sign.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestGetLoanInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<LoanBean>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(LoanBean loanBean) {
                        if (loanBean != null) {
                            // Only a ret of 200 updates the screen. Any other code, or a null
                            // bean, leaves every view as it was.
                            if (loanBean.getRet() == 200) {
                                // Prefixing with "" makes the String overload of setText run
                                // whatever type getMoney returns, so a number is shown as text
                                // rather than read as a resource id.
                                loanTopNumberTx.setText("" + loanBean.getData().getDocking_prod().getMoney());

                                List<LoanBean.DataBean.FocusBean> focus = loanBean.getData().getFocus();
                                // The banner is rebuilt only when focus has entries, and a null or
                                // empty focus keeps any earlier banner list. Each logo is turned
                                // into a string, so a null logo is added as the text "null".
                                if (focus != null && focus.size() > 0) {
                                    bannerList = new ArrayList<>();
                                    for (int i = 0; i < focus.size(); i++) {
                                        LoanBean.DataBean.FocusBean focusBean = focus.get(i);
                                        bannerList.add("" + focusBean.getLogo());
                                    }
                                    //轮播图数据
                                    setMyBanner();
                                }

                                List<String> loan_list = loanBean.getData().getLoan_list();
                                // Blank entries are dropped, so a loan_list of ["A", "", "B"]
                                // gives two AdEntity items. If every entry is blank, the list
                                // stays empty and setAdTextVal changes nothing.
                                if (loan_list != null && loan_list.size() > 0) {
                                    mAdtextList = new ArrayList<>();
                                    for (int i = 0; i < loan_list.size(); i++) {
                                        String s = loan_list.get(i);
                                        String mycounttext = "";
                                        if (!TextUtils.isEmpty(s)) {
                                            mycounttext = "" + s;
                                            if (mAdtextList != null) {
                                                mAdtextList.add(new AdEntity(mycounttext, "", "", ""));
                                            }
                                        }
                                    }
                                    //广告信息
                                    setAdTextVal();
                                }

                                LogUtils.logd("3333");

                                List<LoanBean.DataBean.HotProdBean> hot_prod = loanBean.getData().getHot_prod();
                                // A null or empty hot_prod leaves hotProdList and the current
                                // adapter untouched.
                                if (hot_prod != null && hot_prod.size() > 0) {
                                    hotProdList = hot_prod;
                                    //加载列表信息
                                    setMyListInfo();
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Creates a new layout manager and adapter on each call, so a repeated reply replaces the list
     * instead of updating the old adapter.
     */
    private void setMyListInfo() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setScrollEnable(false);
        manager.setSmoothScrollbarEnabled(true);
        loanHomeRecyclerview.setLayoutManager(manager);

        itemAdapter = new LoanItemAdapter(hotProdList);
        loanHomeRecyclerview.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches hotProdList because the adapter was built from that list. The
                // product id is passed as a string under "mid".
                LoanBean.DataBean.HotProdBean hotProdBean = hotProdList.get(position);
                if (hotProdBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", "" + hotProdBean.getId());
                    startActivity(HousekeepDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Configures the banner with bannerList as its image paths: one page every 3000 ms, a centred
     * circle indicator, the default page transition, and Glide loading each path into the page's
     * ImageView.
     */
    private void setMyBanner() {
        loanBanner.setDelayTime(3000);
        loanBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        loanBanner.setIndicatorGravity(BannerConfig.CENTER);
        loanBanner.setBannerAnimation(Transformer.Default);
        loanBanner.isAutoPlay(true);
        loanBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        //设置图片集合
        loanBanner.setImages(bannerList);
        //banner设置方法全部调用完毕时最后调用
        loanBanner.start();
        loanBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    private void setAdTextVal() {
        // myAdText is checked because the reply can arrive after unbind has set the bound fields
        // to null. postInvalidate asks for a redraw and may be called off the main thread.
        if (mAdtextList != null && mAdtextList.size() > 0 && myAdText != null) {
            myAdText.setmTexts(mAdtextList);
            myAdText.postInvalidate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner field is null before binding and after unbind, so autoplay starts only when
        // the view exists. onStop pauses it again while the fragment is not visible.
        if (loanBanner != null) {
            loanBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loanBanner != null) {
            loanBanner.stopAutoPlay();
        }
    }

    /**
     * Bound to clicks on loan_tomoney_linlayout and opens AddBankCardActivity with no extras.
     */
    @OnClick(R.id.loan_tomoney_linlayout)
    public void onViewClicked() {
        startActivity(AddBankCardActivity.class);
    }
}
