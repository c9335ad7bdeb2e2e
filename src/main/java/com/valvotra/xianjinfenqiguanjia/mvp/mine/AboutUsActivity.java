/*
 * Shows the about page for the app. initView fetches the about-us data from the main host once,
 * and a successful response fills the public fields and the views. Clicks then read those fields:
 * they open the website or user agreement in WebViewActivity, or, after CALL_PHONE is granted,
 * show a dialog with the hotline. Placing the call is handled separately: onResume listens for the
 * "ABOUT_KEFU_CALL" event and dials the number it carries. Until the request succeeds the fields
 * are null, so each click shows a "not available" toast instead.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AboutUsEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.AboutKeFuDialog;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.SnackbarUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import rx.Subscriber;
import rx.functions.Action1;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_guangwang)
    TextView tvGuangwang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Created in initView and used only for the hotline click's permission request.
     */
    private RxPermissions rxPermissions;
    /**
     * These six fields are written only by a successful response in initData. Each click branch
     * tests its field with TextUtils.isEmpty, so both null (not loaded yet) and "" fall through to
     * a toast.
     */
    public String agreement_url;
    public String hotline;
    public String logo_img;
    public String name;
    public String version;
    public String website_url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Runs from initView, so the request is made once per activity creation, not on every
        // resume.
        initData();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.about_unified_head_back_layout, R.id.rl_guanwang,  R.id.rl_tel, R.id.rl_xieyi})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.about_unified_head_back_layout://返回
                closeActivity(this);
                break;
            case R.id.rl_guanwang:
                // An empty or not yet loaded URL shows the "not yet open" toast rather than
                // opening a blank page.
                if (!TextUtils.isEmpty(website_url)) {
                    Bundle bundle = new Bundle();
                    // WebViewActivity receives the URL under "WEB_URL" and the page title under
                    // "webtitles".
                    bundle.putString("WEB_URL", website_url);
                    bundle.putString("webtitles", "官网");
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    showShortToast("暂未开放");
                }
                break;
            case R.id.rl_tel:
                if (!TextUtils.isEmpty(hotline)) {
                    // The permission is checked before the dialog, so the dialog appears only when
                    // CALL_PHONE is granted; a denial shows a toast asking the user to enable it.
                    rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                showKefuDialog();
                            } else {
                                showShortToast("请开启您的拨打电话权限");
                            }
                        }
                    });

                } else {
                    showShortToast("暂无客服热线");
                }

                break;
            case R.id.rl_xieyi:
                if (!TextUtils.isEmpty(agreement_url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", agreement_url);
                    bundle.putString("webtitles", "用户协议");
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    showShortToast("暂无用户协议");
                }

                break;
        }
    }

    private void showKefuDialog() {
        Bundle bundle=new Bundle();
        // Passes the text shown in tvTel rather than the hotline field; after a successful load
        // both hold the same value, because tvTel is set from hotline.
        bundle.putString("aboutkefu",""+tvTel.getText().toString());
        AboutKeFuDialog kefuDialog = AboutKeFuDialog.newInstance(AboutKeFuDialog.class,bundle);
        kefuDialog.show(getSupportFragmentManager(), AboutKeFuDialog.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each String posted under "ABOUT_KEFU_CALL" is treated as a number to dial; an empty
        // payload is ignored. CALL_PHONE is requested again here because ACTION_CALL needs it at
        // the moment of the call.
        mRxManager.on("ABOUT_KEFU_CALL", new Action1<String>() {
            @Override
            public void call(final String phone) {
                if (!TextUtils.isEmpty(phone)) {
                    new RxPermissions(AboutUsActivity.this)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent=new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        // For example, the payload "400123" becomes the URI
                                        // "tel:400123".
                                        Uri data=Uri.parse("tel:"+phone);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }else{
                                        SnackbarUtils.showSnackbar(AboutUsActivity.this,"请开启拨打电话权限",true);
                                    }
                                }
                            });
                }

            }
        });
    }

    private void initData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The signature is computed over the three entries "s", "product_id" and "channel_id", and
        // "sign" is added afterwards, so the signature does not cover itself.
        map.put("s", "Personalcenter.getAboutUs");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("channel_id", AppConfig.CHANNEL_ID);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestAboutUsData(Api.getCacheControl(), map)
                .compose(RxSchedulers.<AboutUsEntity>io_main())
                .compose(this.<AboutUsEntity>bindToLife())
                .subscribe(new Subscriber<AboutUsEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure only a generic toast is shown; the fields stay null, so
                        // every click falls back to its empty-value toast.
                        showShortToast("请求接口有误");
                    }

                    @Override
                    public void onNext(AboutUsEntity aboutUsEntity) {
                        // Only ret 200 fills the fields and views. Any other code shows the server
                        // message and leaves the fields as they were; an error shows a toast.
                        if (aboutUsEntity.getRet() == 200) {
                            agreement_url = aboutUsEntity.getData().getAgreement_url();
                            hotline = aboutUsEntity.getData().getHotline();
                            logo_img = aboutUsEntity.getData().getLogo_img();
                            name = aboutUsEntity.getData().getName();
                            version = aboutUsEntity.getData().getVersion();
                            website_url = aboutUsEntity.getData().getWebsite_url();

                            tvTel.setText(hotline);
                            tvGuangwang.setText(website_url);
                            tvName.setText(name);
                            tvVersion.setText(version);
                            // ImageLoaderUtils loads the logo into ivLogo from the logo_img
                            // address given in the response.
                            ImageLoaderUtils.display(mContext, ivLogo, logo_img);
                        } else {
                            showShortToast(aboutUsEntity.getMsg());
                        }
                    }
                });
    }
}
