/*
 * Builds a recommendation page from one signed network request. initView sets the header title and
 * calls getMyInfo. getMyInfo signs a parameter map and sends it through Api. When the response's
 * ret is 200, the data feeds four sections: loan strings go to the scrolling ad text, focus items
 * go to the image banner, classify items go to a 4-column grid, and hot items go to a
 * non-scrolling list. Taps on the banner and on the list open HousekeepDetailsActivity with a
 * "mid" extra. Taps on the grid and on the "more" text open ProductClassActivity with a "mclassid"
 * extra. Banner autoplay follows onStart and onStop.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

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
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.ui.CustomLinearLayoutManager;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HousekeeperIntroductionActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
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
     * Created anew by setGridviewInfo on each response that has classify items; it holds the
     * classify list it was given.
     */
    private HousekeeperGridAdapter housekeeperAdapter;
    /**
     * Created anew by setRecyclerInfo and always handed hotList, so it shares that list with the
     * click handler.
     */
    private HousekeeperRecyclerAdapter housekeeperRecyclerAdapter;

    /**
     * Filled from the response's loan strings and passed whole to the ad view. It is private, and
     * only getMyInfo adds to it, so texts from every successful response stay in it.
     */
    private List<AdEntity> mAdtextList = new ArrayList<>();
    private List<HousekeeperBean.DataBean.HotBean> hotList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.housekeeper_introduction;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("管家引荐");
        getMyInfo();
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Stays null until a response carries focus items. setMyBanner reads it as the banner's image
     * sources.
     */
    private ArrayList<String> bannerList;        //轮播list实体

    /**
     * Parallel to bannerList: index i holds the prod_id of the item whose logo sits at index i of
     * bannerList.
     */
    private ArrayList<String> bannerProdIdList;        //轮播点击参数list实体
    /**请求网络**/
    private void getMyInfo(){
        // The signature is computed over the two entries "s" and product_id before "sign" is put
        // in, so the sign value never covers itself.
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("s","Recommend.indexPage");
        map.put("product_id",AppConfig.PRODUCT_ID);
        String mySign=ExtralUtil.getSignByMap(map);
        map.put("sign",mySign);
        // The request result is bound to the activity's lifetime through bindToLife. The
        // subscriber is created with a loading text and the flag true, and gets the parsed
        // HousekeeperBean.
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).
                requestHousekeeper(Api.getCacheControl(),map).
                compose(RxSchedulers.io_main()).
                compose(this.bindToLife()).
                subscribe(new MyRxSubscriber<HousekeeperBean>(mContext,"加载中",true) {
                    @Override
                    protected void _onNext(HousekeeperBean housekeeperBean) {
                        // A null response is ignored. A ret other than 200 only shows msg as a
                        // toast; for example, a null msg becomes the text "null" through +"".
                        if(housekeeperBean!=null){
                            if(housekeeperBean.getRet()==200){
                                // Runs before any section is filled, on every ret-200 response,
                                // even if all four lists turn out empty.
                                AppUtil.setMyViewIsVisibity(housekeeperIntroductionLiearlayout);
                                //轮播数据等组装
                                List<String> loan=housekeeperBean.getData().getLoan();
                                // Each loan string becomes an AdEntity whose other three fields
                                // are empty strings. For example, two loan strings add two entries
                                // to mAdtextList.
                                if(loan!=null&&loan.size()>0){
                                    for(int i=0;i<loan.size();i++){
                                         String loanText = loan.get(i);
                                         // The ad view is null after the binding's unbind, so this
                                         // check keeps a late response from touching a released
                                         // view.
                                         if(housekeeperIntroductionAdtextview!=null){
                                             housekeeperIntroductionAdtextview.setBackColor(Color.parseColor("#8f8f8f"));
                                             housekeeperIntroductionAdtextview.setFrontColor(Color.parseColor("#8f8f8f"));
                                             housekeeperIntroductionAdtextview.setZhongColor(Color.parseColor("#f36d5f"));
                                         }
                                         if(mAdtextList!=null){
                                             mAdtextList.add(new AdEntity(loanText,"","",""));
                                         }
                                    }
                                    //广告文字添加显示
                                    setAdTextVal();
                                }
                                //数据等组装
                                List<HousekeeperBean.DataBean.FocusBean> focus=housekeeperBean.getData().getFocus();
                                // Unlike hotList, both banner lists are recreated here, so the
                                // banner shows only the latest response's focus items. For
                                // example, three focus beans give three logo strings and three ids
                                // at matching positions; a null logo or id becomes "null".
                                if(focus!=null&&focus.size()>0){
                                    bannerList=new ArrayList<>();
                                    bannerProdIdList=new ArrayList<>();
                                    LogUtils.logd("banner大小："+focus.size());
                                    for(int i=0;i<focus.size();i++){
                                       HousekeeperBean.DataBean.FocusBean focusBean=focus.get(i);
                                       bannerList.add(focusBean.getLogo()+"");
                                       bannerProdIdList.add(focusBean.getProd_id()+"");
                                    }
                                    //添加banner
                                    setMyBanner();
                                }

                                //grideView组装
                                List<HousekeeperBean.DataBean.ClassifyBean> classify=housekeeperBean.getData().getClassify();
                                // With no classify items the grid is left as it was, since no
                                // adapter is set.
                                if(classify!=null&&classify.size()>0){
                                   setGridviewInfo(classify);
                                }
                                //RecyclerView组装
                                List<HousekeeperBean.DataBean.HotBean> hot=housekeeperBean.getData().getHot();
                                if(hot!=null&&hot.size()>0){
                                    for(int i=0;i<hot.size();i++){
                                      HousekeeperBean.DataBean.HotBean hotBean=hot.get(i);
                                      // Appends to the persistent hotList, so items from every
                                      // successful response stay in the list.
                                      hotList.add(hotBean);
                                    }
                                   // Passes hotList itself rather than hot, so the list shows all
                                   // accumulated items.
                                   setRecyclerInfo(hotList);
                                }
                            }else {
                                showShortToast(housekeeperBean.getMsg()+"");
                            }
                        }
                    }

                    // Nothing is done here on error; the page keeps whatever it already shows.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * 添加广告文字
     */
    private void setAdTextVal() {
        // Needs a non-empty list and a bound view. postInvalidate asks the view to redraw through
        // its message queue after the new texts are set.
        if(mAdtextList!=null&&mAdtextList.size()>0){
            if(housekeeperIntroductionAdtextview!=null){
                housekeeperIntroductionAdtextview.setmTexts(mAdtextList);
                housekeeperIntroductionAdtextview.postInvalidate();
            }
        }
    }


    /***
     * 添加banner等
     */
    private void setMyBanner() {
        // The listener is set before the images. The position it receives is used directly as an
        // index into bannerProdIdList.
        housekeeperIntroductionBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.logd("焦点图点击22"+position);
                // position indexes bannerProdIdList, which is filled in the same order as the
                // images passed to setImages.
                String id=bannerProdIdList.get(position);
                // The id goes out as the "mid" extra, the same key the hot list uses, so both lead
                // to the same details screen.
                Bundle bundle=new Bundle();
                bundle.putString("mid",""+id);
                startActivity(HousekeepDetailsActivity.class,bundle);
            }
        });
        // Pages change every 3000 ms, with a circle indicator centred under the images.
        housekeeperIntroductionBanner.setDelayTime(3000);
        housekeeperIntroductionBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        housekeeperIntroductionBanner.setIndicatorGravity(BannerConfig.CENTER);
        // 动画效果
        housekeeperIntroductionBanner.setBannerAnimation(Transformer.Default);
        // 数据源
        housekeeperIntroductionBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // path is one logo string from bannerList. The same placeholder image shows while
                // loading and after a failed load.
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.zhanwei_i284mg)
                        .error(R.mipmap.zhanwei_i284mg)
                        .into(imageView);
            }
        });

        // bannerList is non-null here because setMyBanner is only called after it is filled.
        housekeeperIntroductionBanner.setImages(bannerList);
        // Banner 设置方法全部调用完毕时最后调用
        housekeeperIntroductionBanner.start();
    }

    /**
     * 添加分类
     * @param classify
     */
    private void setGridviewInfo(final List<HousekeeperBean.DataBean.ClassifyBean> classify) {
        // Four items per row; the row count follows classify.size().
        housekeeperIntroductionMygridview.setLayoutManager(new GridLayoutManager(mContext,4));
        housekeeperAdapter=new HousekeeperGridAdapter(classify);
        housekeeperIntroductionMygridview.setAdapter(housekeeperAdapter);
        //点击
        housekeeperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes classify, the same list given to the adapter, so the id belongs
                // to the tapped cell.
                String mid=classify.get(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("mclassid",""+mid);
                startActivity(ProductClassActivity.class,bundle);
            }
        });
    }

    /**
     * 加载recyclerView
     * @param hot
     */
    private void setRecyclerInfo(final List<HousekeeperBean.DataBean.HotBean> hot) {
        //不滚动
        CustomLinearLayoutManager customLinearLayoutManager=new CustomLinearLayoutManager(mContext);
        // Scrolling is turned off on the layout manager, so the list does not scroll by itself.
        customLinearLayoutManager.setScrollEnabled(false);
        housekeeperIntroductionRecyclerview.setLayoutManager(customLinearLayoutManager);
        housekeeperRecyclerAdapter=new HousekeeperRecyclerAdapter(hot);
        housekeeperIntroductionRecyclerview.setAdapter(housekeeperRecyclerAdapter);
        //点击
        housekeeperRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // hot is hotList, so a position counts over items from all responses received so
                // far.
                String id=hot.get(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("mid",""+id);
                startActivity(HousekeepDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * Bound to the header back layout by the view binding, which calls this through a debounced
     * click listener.
     */
    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
         this.closeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner field is nulled by unbind, so the check avoids calling into a released view.
        if (housekeeperIntroductionBanner != null) {
            housekeeperIntroductionBanner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops page switching while the activity is not visible; onStart restarts it.
        if (housekeeperIntroductionBanner != null) {
            housekeeperIntroductionBanner.stopAutoPlay();
        }
    }

    /**点击更多**/
    @OnClick(R.id.housekeeper_introduction_more_tv)
    public void getMyHouseKeeper(){
        Bundle bundle=new Bundle();
        // An empty "mclassid" is sent, unlike the grid, which sends a classify id.
        bundle.putString("mclassid","");
        startActivity(ProductClassActivity.class,bundle);
    }

}
