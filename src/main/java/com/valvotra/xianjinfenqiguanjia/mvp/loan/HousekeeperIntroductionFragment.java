/*
 * Builds the housekeeper page from one network response and routes taps to product screens.
 * initView calls getMyInfo, which signs a small parameter map and requests the page data. On ret
 * 200 it fills four sections in turn: a scrolling ad text from the loan strings, an image banner
 * from the focus items, a four-column class grid and a hot-product list. Banner and hot-list taps
 * open HousekeepDetailsActivity with a "mid" string, while grid taps and the more text open
 * ProductClassActivity with "mclassid". onStart and onStop resume and pause the banner's autoplay.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.HousekeeperGridAdapter;
import com.valvotra.xianjinfenqiguanjia.adapter.HousekeeperRecyclerAdapter;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AdEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeeperBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.HousekeepDetailsActivity;
import com.valvotra.xianjinfenqiguanjia.mvp.mine.ProductClassActivity;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.ui.CustomLinearLayoutManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家
 */

public class HousekeeperIntroductionFragment extends BaseFragment {


    /**
     * The binding class assigns these six views and sets them back to null on unbind, which is why
     * the ad text and banner uses below check for null.
     */
    @BindView(R.id.housekeeper_introduction_adtextview)
    ADTextView housekeeperIntroductionAdtextview;
    @BindView(R.id.housekeeper_introduction_mygridview)
    RecyclerView housekeeperIntroductionMygridview;
    @BindView(R.id.housekeeper_introduction_banner)
    Banner housekeeperIntroductionBanner;
    @BindView(R.id.housekeeper_introduction_more_tv)
    TextView housekeeperIntroductionMoreTv;
    @BindView(R.id.housekeeper_introduction_recyclerview)
    RecyclerView housekeeperIntroductionRecyclerview;
    @BindView(R.id.housekeeper_introduction_liearlayout)
    LinearLayout housekeeperIntroductionLiearlayout;
    /**
     * Filled by getMyInfo and handed whole to the ad text view; this class only ever appends to
     * it.
     */
    private List<AdEntity> mAdtextList = new ArrayList<>();
    /**
     * bannerList holds the logo paths shown by the banner, and bannerProdIdList holds the prod_id
     * at the same position; both are replaced with new lists on each non-empty focus response.
     */
    private ArrayList<String> bannerList;
    private ArrayList<String> bannerProdIdList;
    /**
     * The hot adapter and its click handler use this list, not the response's own list.
     */
    private List<HousekeeperBean.DataBean.HotBean> hotList=new ArrayList<>();
    private HousekeeperGridAdapter housekeeperAdapter;
    private HousekeeperRecyclerAdapter housekeeperRecyclerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.housekeeper_introduction2;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // Loading starts as soon as the views exist; updateViews is empty, so this class has no
        // separate refresh path.
        getMyInfo();


    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    //公告  焦点图 分类 热卖
    private void getMyInfo(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Recommend.indexPage");
        map.put("product_id", AppConfig.PRODUCT_ID);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestHousekeeper(Api.getCacheControl(), map)
                .compose(RxSchedulers.<HousekeeperBean>io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<HousekeeperBean>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(final HousekeeperBean housekeeperBean) {

                        // A null response and any ret other than 200 both skip every section; only
                        // the non-200 case tells the user, with a toast of the message.
                        if (housekeeperBean!=null){
                            if (housekeeperBean.getRet()==200){
                                AppUtil.setMyViewIsVisibity(housekeeperIntroductionLiearlayout);
                                List<String> loan=housekeeperBean.getData().getLoan();

                                // A missing or empty loan list leaves the ad text untouched,
                                // because setAdTextVal is called only inside this branch.
                                if (loan!=null&&loan.size()>0){
                                    for (int i=0;i<loan.size();i++){
                                        String mycounttext=loan.get(i);
                                        if (housekeeperIntroductionAdtextview!=null){
                                            // The three colours are the same on every pass, so the
                                            // loop re-applies identical values once per loan
                                            // string; only the AdEntity additions differ between
                                            // passes.
                                            housekeeperIntroductionAdtextview.setBackColor(Color.parseColor("#8f8f8f"));//后面右侧部分字体颜色
                                            housekeeperIntroductionAdtextview.setFrontColor(Color.parseColor("#8f8f8f"));//前面左侧部分字体颜色
                                            housekeeperIntroductionAdtextview.setZhongColor(Color.parseColor("#f36d5f"));
                                        }
                                        if (mAdtextList!=null){
                                            // Each loan string becomes the first AdEntity
                                            // argument, with the other three empty; three loan
                                            // strings append three entries, which are then shown
                                            // together.
                                            mAdtextList.add(new AdEntity(mycounttext,"","",""));
                                        }
                                    }
                                    setAdTextVal();
                                }

                                List<HousekeeperBean.DataBean.FocusBean> focus=housekeeperBean.getData().getFocus();
                                // A missing focus list is logged as size 0 before the emptiness
                                // check below.
                                LogUtils.logd("banner大小："+(focus==null?0:focus.size()));
                                if (focus!=null&&focus.size()>0){
                                    bannerList=new ArrayList<>();
                                    bannerProdIdList=new ArrayList<>();
                                    LogUtils.logd("banner大小："+focus.size());
                                    for (int i=0;i<focus.size();i++){
                                        HousekeeperBean.DataBean.FocusBean focusBean=focus.get(i);
                                        // String concatenation turns a null logo or prod_id into
                                        // the text "null". bannerProdIdList stays index-aligned
                                        // with bannerList, so banner position i maps to prod_id i.
                                        bannerList.add(""+focusBean.getLogo());
                                        bannerProdIdList.add(""+focusBean.getProd_id());
                                    }
                                    setMyBanner();
                                }
                                // The grid adapter and its click handler both read this same
                                // classify list, so a tap position maps straight into it.
                                final List<HousekeeperBean.DataBean.ClassifyBean> classify=housekeeperBean.getData().getClassify();//分类
                                if (classify!=null&&classify.size()>0){
                                    setGridviewInfo(classify);
                                }
                                List<HousekeeperBean.DataBean.HotBean> hot=housekeeperBean.getData().getHot();//热卖
                                if (hot!=null&&hot.size()>0){
                                    // hotList is not cleared first, so the items of each
                                    // successful response are added after any that are already
                                    // there.
                                    for (int i=0;i<hot.size();i++){
                                        HousekeeperBean.DataBean.HotBean hotBean=hot.get(i);
                                        hotList.add(hotBean);
                                    }
                                    setRecyclerInfo(hotList);
                                }

                            }else{
                                // The concatenation turns a null message into the text "null"
                                // instead of passing null to the toast.
                                showShortToast(""+housekeeperBean.getMsg());
                            }

                        }

                    }

                    // A failed request reaches this empty callback, so no section is filled or
                    // changed.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setAdTextVal(){
        // Nothing happens unless the list has entries and the view is still bound; postInvalidate
        // then asks the view to redraw with the new texts, and it may be called from any thread.
        if (mAdtextList!=null&&mAdtextList.size()>0){
            if (housekeeperIntroductionAdtextview!=null){
                housekeeperIntroductionAdtextview.setmTexts(mAdtextList);
                housekeeperIntroductionAdtextview.postInvalidate();
            }


        }
    }


    //banner
    private void setMyBanner(){
        housekeeperIntroductionBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.logd("焦点图点击22"+position);

                // The position indexes bannerProdIdList, so it relies on the banner reporting a
                // 0-based index into the same list passed to setImages.
                String id=bannerProdIdList.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("mid",""+id);
                startActivity(HousekeepDetailsActivity.class,bundle);



            }

        });

        // Pages turn every 3000 ms with a centred circle indicator and the default transition, all
        // set before setImages and start.
        housekeeperIntroductionBanner.setDelayTime(3000);
        housekeeperIntroductionBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        housekeeperIntroductionBanner.setIndicatorGravity(BannerConfig.CENTER);
        housekeeperIntroductionBanner.setBannerAnimation(Transformer.Default);
        housekeeperIntroductionBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // path is a logo string from bannerList; the same drawable shows while the image
                // loads and when loading fails.
                Glide.with(context).load(path)
                        .placeholder(R.mipmap.zhanwei_i284mg).error(R.mipmap.zhanwei_i284mg).into(imageView);

            }
        });
        housekeeperIntroductionBanner.setImages(bannerList);  //添加图片资源
        // start comes last, after the listener, loader and images are set.
        housekeeperIntroductionBanner.start();
    }



    //gridview
    private void setGridviewInfo(final List<HousekeeperBean.DataBean.ClassifyBean> classify){
        // Four columns: nine classify items lay out as rows of 4, 4 and 1.
        housekeeperIntroductionMygridview.setLayoutManager(new GridLayoutManager(mContext,4));
        housekeeperAdapter=new HousekeeperGridAdapter(classify);
        housekeeperIntroductionMygridview.setAdapter(housekeeperAdapter);
        //点击事件
        housekeeperAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The id travels as a string under "mclassid"; a null id arrives as the
                        // text "null" because of the concatenation.
                        String mid=classify.get(position).getId();
                        Bundle bundle=new Bundle();
                        bundle.putString("mclassid",""+mid);//点击分类进入
                        startActivity(ProductClassActivity.class,bundle);
                    }
                });


    }

    //热卖
    private void setRecyclerInfo(final List<HousekeeperBean.DataBean.HotBean> hot){
        CustomLinearLayoutManager customLinearLayoutManager=new CustomLinearLayoutManager(mContext);
        // Scrolling is switched off on this layout manager for the hot list.
        customLinearLayoutManager.setScrollEnabled(false);
        housekeeperIntroductionRecyclerview.setLayoutManager(customLinearLayoutManager);
        housekeeperRecyclerAdapter=new HousekeeperRecyclerAdapter(hot);
        housekeeperIntroductionRecyclerview.setAdapter(housekeeperRecyclerAdapter);

        //点击事件
        housekeeperRecyclerAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // hot is hotList here, so the position indexes the accumulated list the
                        // adapter displays.
                        String id=hot.get(position).getId();
                        Bundle bundle=new Bundle();
                        bundle.putString("mid",""+id);
                        startActivity(HousekeepDetailsActivity.class,bundle);//点击对应的进入详情

                    }
                });


    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a call while the banner field is unbound; otherwise autoplay
        // resumes each time the fragment starts.
        if (housekeeperIntroductionBanner != null){
            housekeeperIntroductionBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops while the fragment is stopped, pairing with onStart.
        if (housekeeperIntroductionBanner != null){
            housekeeperIntroductionBanner.stopAutoPlay();
        }
    }

    @OnClick(R.id.housekeeper_introduction_more_tv)
    public void getMyHouseKeeper(){
        Bundle bundle=new Bundle();
        // An empty "mclassid" is passed where a grid tap passes a class id, so
        // ProductClassActivity receives an empty class id.
        bundle.putString("mclassid","");
        startActivity(ProductClassActivity.class,bundle);

    }



}
