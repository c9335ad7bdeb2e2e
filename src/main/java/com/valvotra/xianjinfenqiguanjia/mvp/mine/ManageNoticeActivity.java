/*
 * Lets the user switch notices on or off with a single toggle. initView sets the toggle from the
 * "IS_NOTICE" extra, which is false when absent. Each later flip calls setMyMsgNotice with 1 or 0,
 * which signs and sends the choice. It then shows the server message, or flips the toggle back if
 * the request fails.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zcw.togglebutton.ToggleButton;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.FormatUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.Md5Util;

/**
 * Description:管理提醒-是否接收提醒
 */
public class ManageNoticeActivity extends BaseActivity {

    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_notice;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("管理提醒");

        boolean isNotice = getIntent().getBooleanExtra("IS_NOTICE", false);
        if (isNotice) {
            toggleButton.setToggleOn();
        } else {
            toggleButton.setToggleOff();
        }

        // Attached only after the initial state is applied, so setting up the toggle cannot reach
        // setMyMsgNotice through this listener.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    setMyMsgNotice(1);
                } else {
                    setMyMsgNotice(0);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick(R.id.unified_head_back_layout)
    public void click(View view) {
        closeActivity(this);
    }


    /**
     * mystatus is 1 for on and 0 for off. It is final so the error callback can tell which way to
     * flip the toggle back.
     */
    private void setMyMsgNotice(final int mystatus) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "Personalcenter.remindAct");
        map.put("product_id", AppConfig.PRODUCT_ID);
        map.put("status", mystatus + "");
        map.put("user_id", AppConfig.USER_ID);

        // The sign is the MD5 of the joined parameter text plus a fixed suffix, upper-cased, so a
        // digest such as "ab12…" is sent as "AB12…". If md5_encrypt returns an empty string, the
        // request goes out with no "sign" key.
        String paramText = ExtralUtil.mapNexttoStringarr(map);
        String md5 = Md5Util.md5_encrypt(paramText + "YOUR_SIGN_SALT");
        if (!FormatUtil.isStringEmpty(md5)) {
            map.put("sign", md5.toUpperCase());
        }

        LogUtils.logd("设置提醒：" + map);

        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestRemindAct(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中") {
                    @Override
                    protected void _onNext(BaseRespose o) {
                        // The message is shown whatever the result. Only _onError flips the toggle
                        // back, so a response that reports failure leaves the toggle in its new
                        // position.
                        showShortToast("" + o.msg);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The setting was not changed, so the switch goes back.
                        if (mystatus == 1) {
                            toggleButton.setToggleOff();
                        } else {
                            toggleButton.setToggleOn();
                        }
                    }
                });
    }
}
