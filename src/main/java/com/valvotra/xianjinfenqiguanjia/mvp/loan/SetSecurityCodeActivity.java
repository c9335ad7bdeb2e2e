/*
 * Collects a six-digit security code from a custom number keyboard and sends it to the loan API.
 * initView gathers the six digit boxes and installs the keyboard listener. The listener fills the
 * boxes left to right and clears them right to left, using currentIndex as the position of the
 * last filled box. When the sixth box gets a digit, a text watcher joins all six boxes into
 * strPassword. The next button then signs a request map holding that code, sends it, and shows the
 * server's message.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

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

public class SetSecurityCodeActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.setsec_code_phone_tv)
    TextView setsecCodePhoneTv;
    @BindView(R.id.setsec_code_next_tv)
    TextView setsecCodeNextTv;
    @BindView(R.id.set_security_view_keyboard)
    XNumberKeyboardView setSecurityViewKeyboard;
    /**
     * Index of the last filled box: -1 means none are filled and 5 means all six are; both
     * keyboard callbacks keep it within that range.
     */
    private int currentIndex = -1;
    /**
     * Built only when the sixth box gets a digit, and read by submitNext.
     */
    private String strPassword;
    private TextView[] tvList;

    @Override
    public int getLayoutId() {
        return R.layout.set_security_code;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // The boxes are looked up by id rather than bound, and their order in the array is the
        // order in which digits are typed.
        tvList = new TextView[6];
        tvList[0] = (TextView) findViewById(R.id.setsec_code_tv_pass1);
        tvList[1] = (TextView) findViewById(R.id.setsec_code_tv_pass2);
        tvList[2] = (TextView) findViewById(R.id.setsec_code_tv_pass3);
        tvList[3] = (TextView) findViewById(R.id.setsec_code_tv_pass4);
        tvList[4] = (TextView) findViewById(R.id.setsec_code_tv_pass5);
        tvList[5] = (TextView) findViewById(R.id.setsec_code_tv_pass6);

        // Must run after tvList is filled, since it attaches a watcher to tvList[5].
        keyboardListener();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.setsec_code_next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.setsec_code_next_tv:
                submitNext();
                break;
        }
    }

    private void keyboardListener() {
        setSecurityViewKeyboard.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                // parseInt throws NumberFormatException for text that is not a number, so the
                // keyboard must send only digit strings to this callback.
                int digit = Integer.parseInt(text);
                if (digit <= 9 && digit >= 0) {
                    //输入
                    if (currentIndex >= -1 && currentIndex < 5) {
                        // The index is raised before the write: from -1, key '7' moves it to 0 and
                        // box 0 shows 7. At 5 the guard skips the key, so at most six digits are
                        // held.
                        currentIndex++;
                        tvList[currentIndex].setText("" + digit);

                    }
                }
            }

            @Override
            public void onDeleteKeyEvent() {
                // The same test as currentIndex >= 0. The box at currentIndex is cleared and the
                // index then drops by one: at 2, box 2 empties and the index becomes 1. At -1
                // nothing happens.
                if (currentIndex - 1 >= -1) {
                    //删除
                    tvList[currentIndex--].setText("");
                }
            }
        });

        // Only the last box is watched, so the code is put together exactly when the sixth digit
        // lands; deleting that digit gives length 0, which leaves strPassword as it was.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听全部输完之后,拼接密码
                if (s.toString().length() == 1) {
                    // Reset before joining, so a second completion does not append to the earlier
                    // code.
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    showShortToast("密码输入完成");


                }
            }

        });

    }

    /**
     * method desc：发送请求
     */
    private void submitNext() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The 's' entry names the server method that is called; user_id and security_pwd are its
        // arguments.
        map.put("s", "User.setUserSecurityPwd");
        map.put("user_id", AppConfig.USER_ID);
        map.put("security_pwd", strPassword);
        // The signature is computed while the map holds only the three request entries, and it is
        // added afterwards, so it is not part of its own input.
        String sign = ExtralUtil.getSignByMap(map);
        map.put("sign", sign);
        Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestSetSrcurityCode(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<SetSecurtyCodeBean>(mContext, "提交中", true) {

                    @Override
                    protected void _onNext(SetSecurtyCodeBean scodeBean) {
                        // A null reply is ignored. For ret 200 and for any other code the server's
                        // msg is shown; the empty-string prefix turns a null msg into the text
                        // 'null' instead of throwing.
                        if (scodeBean != null) {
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
