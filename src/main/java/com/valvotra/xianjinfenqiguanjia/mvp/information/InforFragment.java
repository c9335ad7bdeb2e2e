/*
 * Bottom-tab page that shows a web page whose address comes from the server. initView builds an
 * AgentWeb with no URL. getInfomation then signs a request, runs it on io, and loads the reply's
 * msg as the URL when the reply succeeds. The header follows the page title. The host activity
 * forwards key presses through onFragmentKeyDown, and the pause, resume and destroy callbacks pass
 * the fragment's lifecycle on to AgentWeb. mAgentWeb is set to null in onDestroyView, so every
 * later use checks it first.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.FragmentKeyDown;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.AppUtil;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

/**
 * 资讯（发现）页：网页。地址向服务器要，返回键先在网页里后退
 */
public class InforFragment extends BaseFragment implements FragmentKeyDown {

    LinearLayout myLineralayout;
    TextView mytitles;

    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_infor;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        myLineralayout = (LinearLayout) rootView.findViewById(R.id.mywebview_linlayout);
        mytitles = (TextView) rootView.findViewById(R.id.unified_head_title_tx);
        //底部Tab页，没有返回
        AppUtil.setMyViewIsInVisibity(rootView.findViewById(R.id.unified_head_back_layout));
        // This default title stays until a loaded page reports a non-empty title of its own.
        mytitles.setText("资讯");

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(myLineralayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Empty or null titles are skipped, so the header never goes blank.
                        if (mytitles != null && !TextUtils.isEmpty(title)) {
                            mytitles.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready();

        getInfomation();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * 获取资讯页地址。接口返回 BaseRespose（只有 ret/msg），地址放在 msg 里
     */
    private void getInfomation() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Information.getInfomation");
        map.put("product_id", AppConfig.PRODUCT_ID);
        // The signature is computed while the map holds only "s" and "product_id". A parameter put
        // into the map after this line would not be part of what the signature is computed from.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        LogUtils.logd("资讯地址参数:" + map);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestGetInfomation(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(BaseRespose o) {
                        // mAgentWeb may already be null if the view was destroyed before the reply
                        // arrived. A failed reply or an empty msg leaves the page blank under the
                        // default title.
                        if (o != null && o.success() && !TextUtils.isEmpty(o.msg) && mAgentWeb != null) {
                            mAgentWeb.go(o.msg);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are only logged, with no message to the user, so the tab stays
                        // blank until it is built again.
                        LogUtils.loge("资讯地址获取失败：" + message);
                    }
                });
    }

    /**
     * 宿主 Activity 把按键先交给这里：本页显示时，返回键先让网页后退
     */
    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the fragment is visible and AgentWeb consumed the key, for
        // instance when the back key leads to a previous page in the web history. Otherwise it
        // returns false and the activity handles the key itself.
        return isVisible() && mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            // The null check covers calls that arrive after onDestroyView has dropped the web
            // view.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            // Dropping the reference marks the web view as gone; the network callback and the key
            // handler both check for this before using it.
            mAgentWeb = null;
        }
        super.onDestroyView();
    }
}
