/*
 * Collects a six-digit security password from a custom number keyboard and submits it to the
 * server. initView gathers the six digit boxes into tvList, then keyboardListener wires up the
 * keyboard so key presses fill the boxes in order and deletes clear them backwards, with
 * currentIndex marking the last filled box. A watcher on the sixth box builds strPassword once
 * that box receives a digit, and the next button sends it through submitNext as a signed
 * User.setUserSecurityPwd request. The server's message is shown whether or not the call succeeds.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetSecurtyCodeBean;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.ui.XNumberKeyboardView;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;

public class SetMySecurityCodeActivity extends BaseActivity {

    /**
     * Six boxes in display order; index 0 holds the first digit.
     */
    private TextView[] tvList;
    /**
     * -1 means no box is filled; 5 means all six are.
     */
    private int currentIndex = -1; //用于记录当前按下的位置下标
    private String strPassword; //保存正在输入的密码
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.my_setsec_code_phone_tv)
    TextView setsecCodePhoneTv;
    @BindView(R.id.my_setsec_code_next_tv)
    TextView setsecCodeNextTv;
    @BindView(R.id.my_set_security_view_keyboard)
    XNumberKeyboardView setSecurityViewKeyboard;

    @Override
    public int getLayoutId() {
        return R.layout.set_security_code2;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // The array must be filled before keyboardListener runs, because it indexes tvList and
        // attaches a watcher to tvList[5].
        tvList = new TextView[6];
        tvList[0] = (TextView) findViewById(R.id.my_setsec_code_tv_pass1);
        tvList[1] = (TextView) findViewById(R.id.my_setsec_code_tv_pass2);
        tvList[2] = (TextView) findViewById(R.id.my_setsec_code_tv_pass3);
        tvList[3] = (TextView) findViewById(R.id.my_setsec_code_tv_pass4);
        tvList[4] = (TextView) findViewById(R.id.my_setsec_code_tv_pass5);
        tvList[5] = (TextView) findViewById(R.id.my_setsec_code_tv_pass6);
        keyboardListener();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.my_setsec_code_next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.my_setsec_code_next_tv:
                submitNext();
                break;
        }
    }

    /**
     * 键盘的监听
     * 1,键盘的监听,是否按键成功
     * 2,最后一个密码输入完毕后,将保存的密码值进行赋值
     */
    private void keyboardListener() {
        setSecurityViewKeyboard.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {

            @Override
            public void onInsertKeyEvent(String text) {
                int digit = Integer.parseInt(text);
                // currentIndex < 5 stops input once all six boxes hold a digit; the pre-increment
                // fills the next box, e.g. the third key press moves the index from 1 to 2 and
                // fills the third box.
                if (digit <= 9 && digit >= 0 && currentIndex >= -1 && currentIndex < 5) {

                    tvList[++currentIndex].setText(digit + "");
                }
            }

            @Override
            public void onDeleteKeyEvent() {
                // Clears the box at currentIndex and then steps back, e.g. at 2 it empties the
                // third box and leaves 1; at -1 the test fails and nothing happens.
                if (currentIndex - 1 >= -1) {
                    tvList[currentIndex--].setText("");
                }
            }

        });
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A length of 1 means the last box just got its digit; clearing that box gives
                // length 0 and skips the rebuild.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    // Joins the six boxes in order, so strPassword holds the digits as entered,
                    // e.g. 1,2,3,4,5,6 gives "123456".
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    showShortToast("密码输入完成");

                }
            }
        });
    }

    private void submitNext() {

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("s", "User.setUserSecurityPwd");
        map.put("user_id", AppConfig.USER_ID);
        // Sends whatever strPassword held when the last box was filled.
        map.put("security_pwd", strPassword);
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSetSrcurityCode(Api.getCacheControl(), map).compose(RxSchedulers.io_main())
                .compose(SetMySecurityCodeActivity.this.<SetSecurtyCodeBean>bindToLife())
                .subscribe(new MyRxSubscriber<SetSecurtyCodeBean>(mContext, "提交中", true) {

                    @Override
                    protected void _onNext(SetSecurtyCodeBean scodeBean) {
                        if (scodeBean != null) {
                            // Both branches only show the server message; the screen stays open
                            // either way.
                            if (scodeBean.getRet() == 200) {
                                showShortToast("" + scodeBean.getMsg());

                            } else {
                                showShortToast("" + scodeBean.getMsg());

                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }
}
