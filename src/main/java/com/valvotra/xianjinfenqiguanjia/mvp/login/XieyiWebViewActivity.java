/*
 * User-agreement screen. initView sets the header title and builds an AgentWeb with no URL. It
 * then either loads the "xyweburl" extra directly or, when that extra is null or empty, asks the
 * server for the address through getUserXieyi. The request is signed, runs on io and answers on
 * the main thread. There a successful reply with a non-empty msg is loaded as the URL, and any
 * other reply or failure shows a short toast. The header back area, bound with @OnClick, closes
 * the activity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseWebActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

/**
 * 用户协议页面：extra "xyweburl" 有地址就直接打开，为空则先向服务器要协议地址
 */
public class XieyiWebViewActivity extends BaseWebActivity {

    @BindView(R.id.mywebview_linlayout)
    LinearLayout myLineralayout;
    @BindView(R.id.unified_head_title_tx)
    TextView mytitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyi_web_view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        mytitles.setText("用户协议");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready();

        String xyweburl = getIntent().getStringExtra("xyweburl");
        // TextUtils.isEmpty covers both a missing extra, which is null, and an empty one; either
        // case falls back to the server request.
        if (TextUtils.isEmpty(xyweburl)) {
            getUserXieyi();
        } else {
            mAgentWeb.go(xyweburl);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * 获取用户协议地址。接口返回 BaseRespose（只有 ret/msg），协议地址放在 msg 里
     */
    private void getUserXieyi() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "User.getUserXieyi");
        map.put("product_id", AppConfig.PRODUCT_ID);
        // The signature sees only "s" and "product_id", so "sign" goes in last and is not part of
        // its own input.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("用户协议参数:" + map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestGetUserXieyi(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(BaseRespose o) {
                        // A null reply does nothing: no page and no toast. A reply that failed or
                        // has an empty msg shows the "no user agreement" toast instead.
                        if (o != null) {
                            if (o.success() && !TextUtils.isEmpty(o.msg)) {
                                //msg 即协议地址
                                mAgentWeb.go(o.msg);
                            } else {
                                showShortToast("暂无用户协议");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The incoming message is discarded, so every failure shows the same
                        // network toast regardless of its cause.
                        showShortToast("网络异常");
                    }
                });
    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked(View view) {
        closeActivity(this);
    }
}
