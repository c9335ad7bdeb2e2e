/*
 * Shows one product's details and lets the user apply for it. On start, initView asks for the
 * phone-state permission and, if granted, stores a device id under "imeival". It then reads the
 * product id from the intent extras and calls getDetailsInfo, which fills the views from a signed
 * request. That fetch leaves state behind for later taps: myid, which submitSq sends as prod_id,
 * and qixianList, which the term row passes to QiXianDialog. onResume listens for "QIXIAN" events
 * so a chosen term replaces the shown one.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.HoseDetailsResultBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeepDetailsBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.ui.QiXianDialog;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;
import com.valvotra.xianjinfenqiguanjia.util.SharedPrefsUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HousekeepDetailsActivity extends BaseActivity {

    /**
     * Product id read from the "mid" extra and sent as "id" in the details request; stays "" when
     * the activity starts without extras.
     */
    private String mid = "";
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.product_details_lijisq_btn)
    TextView productDetailsLijisqBtn;
    @BindView(R.id.product_details_lijisq_relayout)
    RelativeLayout productDetailsLijisqRelayout;
    @BindView(R.id.product_details_logo_img)
    ImageView productDetailsLogoImg;
    @BindView(R.id.product_details_titles)
    TextView productDetailsTitles;
    @BindView(R.id.product_details_hkfs_tv)
    TextView productDetailsHkfsTv;
    @BindView(R.id.product_details_edfw_tv)
    TextView productDetailsEdfwTv;
    @BindView(R.id.product_details_sqrs_tv)
    TextView productDetailsSqrsTv;
    @BindView(R.id.product_details_zkfksj_tv)
    TextView productDetailsZkfksjTv;
    @BindView(R.id.product_details_ckyll_tv)
    TextView productDetailsCkyllTv;
    @BindView(R.id.product_details_ckyll_tv2)
    TextView productDetailsCkyllTv2;
    @BindView(R.id.product_details_jine_txs)
    TextView productDetailsJineTxs;
    @BindView(R.id.product_details_jine_txs2)
    TextView productDetailsJineTxs2;
    @BindView(R.id.prodect_details_money_edittext)
    EditText prodectDetailsMoneyEdittext;
    @BindView(R.id.acti_product_qixian)
    TextView actiProductQixian;
    @BindView(R.id.product_details_qixian_text)
    TextView productDetailsQixianText;
    @BindView(R.id.product_details_qx_xl)
    ImageView productDetailsQxXl;
    @BindView(R.id.product_details_qixian_relayout)
    RelativeLayout productDetailsQixianRelayout;
    @BindView(R.id.product_details_sqtiaojian_tv)
    TextView productDetailsSqtiaojianTv;
    @BindView(R.id.product_details_sxcl_tv)
    TextView productDetailsSxclTv;
    @BindView(R.id.product_details_count_relayout)
    RelativeLayout productDetailsCountRelayout;
    @BindView(R.id.product_details_countrelayout)
    LinearLayout productDetailsCountrelayout;
    /**
     * Term keys as strings, filled only by a successful details response with a non-empty
     * deadline_select; while null or empty, tapping the term row does nothing.
     */
    private ArrayList qixianList;
    /**
     * Id returned by the details response, sent as prod_id on submit, so a submit before the fetch
     * completes sends "".
     */
    private String myid = "";
    private String mytitle = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail3;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("平台详情");
        // The stored value is what both requests later read back as device_number; if permission
        // is refused, nothing new is stored.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            SharedPrefsUtils.putValue("imeival", FormatUtil.getUUID(mContext).toString() + "");
                        }
                    }
                });
        // getIntent().getExtras() can be null, which is why mid keeps its "" default in that case.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mid = bundle.getString("mid");
        }
        getDetailsInfo();

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * All three bound click targets arrive here and are told apart by view id.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.product_details_lijisq_btn,R.id.product_details_qixian_relayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.product_details_lijisq_btn:
                // Only emptiness after trimming is checked, so any other text, numeric or not, is
                // sent as the money value.
                String moneyval = prodectDetailsMoneyEdittext.getText().toString().trim();
                if (TextUtils.isEmpty(moneyval)) {
                    showShortToast("请输入金额");
                } else {
                    submitSq(moneyval);
                }
                break;
            case R.id.product_details_qixian_relayout:
                if (qixianList != null && qixianList.size() > 0) {
                    Bundle bundle=new Bundle();
                    // The raw list of strings goes into the bundle under "qixianlist", the key the
                    // dialog is given.
                    bundle.putParcelableArrayList("qixianlist",qixianList);
                    QiXianDialog qiXianDialog = QiXianDialog.newInstance(QiXianDialog.class,bundle);
                    qiXianDialog.show(getSupportFragmentManager(), QiXianDialog.class.getName());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume; each String posted under "QIXIAN" through mRxManager is
        // shown as the selected term.
        mRxManager.on("QIXIAN", new Action1<String>() {
            @Override
            public void call(String s) {
                productDetailsQixianText.setText(""+s);
            }
        });
    }

    /**
     * Builds the request parameters, signs them, and on a ret of 200 copies the product fields
     * into the views.
     */
    private void getDetailsInfo(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Recommend.getDetailsInfo");
        map.put("id", "" + mid);
        map.put("device_number", "" + SharedPrefsUtils.getValue("imeival"));
        map.put("user_id", AppConfig.USER_ID);
        // The signature is computed over s, id, device_number and user_id before "sign" itself is
        // added, so the sign key is not part of what it covers.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("产品详情："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestHousekeeperDetails(Api.getCacheControl(),map)
                .compose(RxSchedulers.<HousekeepDetailsBean>io_main())
                .compose(this.<HousekeepDetailsBean>bindToLife())
                .subscribe(new MyRxSubscriber<HousekeepDetailsBean>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(HousekeepDetailsBean detailsBean) {
                        // Any other ret, or a null body, leaves the layout unchanged; _onError is
                        // empty, so failures show nothing here.
                        if (detailsBean!=null&&detailsBean.getRet()==200){
                            AppUtil.setMyViewIsVisibity(productDetailsCountRelayout);
                            HousekeepDetailsBean.DataBean data = detailsBean.getData();
                            if (data!=null){
                                ImageLoaderUtils.display(mContext,productDetailsLogoImg,data.getLogo());
                                myid=data.getId();
                                // Each field is prefixed with "" to make a String; a null field
                                // therefore appears as the text "null".
                                prodectDetailsMoneyEdittext.setText(""+data.getInput());
                                productDetailsTitles.setText(""+data.getName());
                                productDetailsHkfsTv.setText("还款方式:"+data.getRepay_type());
                                productDetailsEdfwTv.setText(""+data.getMoney_str());
                                productDetailsSqrsTv.setText(""+data.getDeadline());
                                productDetailsZkfksjTv.setText(""+data.getLending_time());
                                productDetailsCkyllTv.setText(""+data.getRate());
                                productDetailsCkyllTv2.setText(""+data.getRate_type()+"利率");
                                List<HousekeepDetailsBean.DataBean.DeadlineSelectBean> deadline_select = data.getDeadline_select();
                                // The first key becomes the default shown term, and every key is
                                // kept in order for the dialog; e.g. keys 7, 14, 30 show "7" and
                                // store ["7","14","30"].
                                if (deadline_select!=null&&deadline_select.size()>0){
                                    qixianList = new ArrayList<>();
                                    productDetailsQixianText.setText(""+deadline_select.get(0).getKey());
                                    for (int i = 0; i <deadline_select.size() ; i++) {
                                        HousekeepDetailsBean.DataBean.DeadlineSelectBean deadlineSelectBean = deadline_select.get(i);
                                        qixianList.add(""+deadlineSelectBean.getKey());
                                    }
                                }
                                // Each condition is followed by a newline, so ["A","B"] becomes
                                // "A\nB\n"; with an empty or null list the view keeps its layout
                                // text.
                                String shenqtiaojian="";
                                List<String> application = data.getApplication();
                                if (application!=null&&application.size()>0){
                                    for (int i = 0; i <application.size() ; i++) {
                                        String s = application.get(i);
                                        shenqtiaojian+=s+"\n";
                                    }
                                    productDetailsSqtiaojianTv.setText(""+shenqtiaojian);
                                }

                                // Same joining as the conditions above, applied to the
                                // required-materials list.
                                String suoxucailiao="";
                                List<String> required = data.getRequired();
                                if (required!=null&&required.size()>0){
                                    for (int i = 0; i <required.size() ; i++) {
                                        String s = required.get(i);
                                        suoxucailiao+=s+"\n";
                                    }
                                    productDetailsSxclTv.setText(""+suoxucailiao);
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
     * Sends the application for the entered amount, signing the seven fields with the same helper
     * before adding "sign".
     */
    private void submitSq(String mymoney){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Recommend.subLoan");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", ""+ AppConfig.CHANNEL_ID);
        map.put("money", "" + mymoney);
        map.put("device_number", "" + SharedPrefsUtils.getValue("imeival"));
        map.put("user_id", AppConfig.USER_ID);
        // myid comes from the last details response, tying this submit to the product that was
        // fetched.
        map.put("prod_id",""+myid);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign",sign);
        LogUtils.logd("产品详情提交："+map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestSubmitHousekeeperDetails(Api.getCacheControl(),map)
                .compose(RxSchedulers.<HoseDetailsResultBean>io_main())
                .compose(this.<HoseDetailsResultBean>bindToLife())
                .subscribe(new MyRxSubscriber<HoseDetailsResultBean>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(HoseDetailsResultBean o) {
                        // The server message is toasted for every non-null reply, but only ret 200
                        // opens the web page with the returned url and the currently shown product
                        // title.
                        if (o!=null){
                            showShortToast(""+o.getMsg());
                            if (o.getRet()==200){
                                Bundle bundle=new Bundle();
                                bundle.putString("mweburl",""+o.getData().getUrl());
                                bundle.putString("detailsname",""+productDetailsTitles.getText().toString());
                                startActivity(ProductWebViewActivity.class,bundle);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Signs differently from the other two requests: the map is turned into one string by
     * mapNexttoStringarr, a fixed suffix is appended, and the MD5 is uppercased.
     */
    private void getMyMsgOnclick(String myid){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s","Personalcenter.msgClick");
        map.put("user_id",SharedPrefsUtils.getValue("userid")+"");
        map.put("id",myid+"");
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String md5 = Md5Util.md5_encrypt(paramText+"SIGN_SALT_PLACEHOLDER");

        // If the MD5 comes back empty, the request is sent without a sign field.
        if (!FormatUtil.isStringEmpty(md5)){
            map.put("sign",md5.toUpperCase());
        }
        LogUtils.logd("Application消息点击："+map);
        // Unlike the other requests, this one has no bindToLife, so it is not tied to the
        // activity's lifecycle; the outcome is only logged.
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST)
                .requestMsgClick(Api.getCacheControl(),map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "加载中..", false) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        LogUtils.logd("统计成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logd("统计失败");
                    }
                });
    }
}
