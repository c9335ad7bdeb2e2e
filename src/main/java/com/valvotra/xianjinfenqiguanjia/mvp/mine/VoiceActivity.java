/*
 * Sends the problem text and contact entry to the server's Personalcenter.subFeedback method. Two
 * text watchers keep flag1 and flag2 in step with whether each field has text, and they restyle
 * and enable the commit button only while both do. On commit the trimmed inputs are checked again.
 * They are then packed with the user and product ids into a signed parameter map and sent through
 * the shared API client. The screen closes only when the response reports success.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;

public class VoiceActivity extends BaseActivity {


    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_your_problem)
    EditText etYourProblem;
    @BindView(R.id.et_phone)
    EditText etPhone;
    // flag1: problem text entered, flag2: contact entered
    boolean flag1 = false;
    boolean flag2 = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("意见反馈");

        // The button starts disabled, and only the watchers below turn it back on.
        tvCommit.setClickable(false);

        etYourProblem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change marks the field as filled here, deletions included. afterTextChanged
                // runs after this for the same edit and clears the flag when the text is now
                // empty. So deleting the last character ends with flag1 false and a gray,
                // unclickable button.
                flag1 = true;
                if (flag2) {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang));
                    tvCommit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After every edit of this field, both branches leave the button matching flag1 &&
                // flag2.
                if (TextUtils.isEmpty(editable)) {
                    flag1 = false;
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang_gray));
                    tvCommit.setClickable(false);
                }else if(flag2){
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang));
                    tvCommit.setClickable(true);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the problem-field watcher, with the roles of flag1 and flag2 swapped.
                flag2 = true;
                if (flag1) {
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang));
                    tvCommit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same correction as above for the contact field; it runs after onTextChanged for
                // the same edit.
                if (TextUtils.isEmpty(editable)) {
                    flag2 = false;
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang_gray));
                    tvCommit.setClickable(false);
                }else if(flag1){
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.biankuang_zhaoxiang));
                    tvCommit.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.tv_commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(VoiceActivity.this);
                break;
            case R.id.tv_commit:
                // The watchers test untrimmed text, so input made only of spaces can enable the
                // button. Trimming here catches that case: for example, "   " becomes "" and the
                // problem toast is shown.
                String content = etYourProblem.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();

                if(TextUtils.isEmpty(content)){
                    showShortToast("请输入您的问题");
                    return;
                }
                if(TextUtils.isEmpty(phone)){
                    showShortToast("请输入您的联系方式,方便我们和您沟通");
                    return;
                }

                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Personalcenter.subFeedback");
                map.put("user_id", AppConfig.USER_ID);
                map.put("product_id", AppConfig.PRODUCT_ID);
                map.put("contact", phone);
                map.put("content", content+"");
                // The sign is computed over the five entries before it is added, so the sign is
                // not part of its own input.
                String sign = ExtralUtil.getSignByMap(map);
                map.put("sign", sign);


                // The request runs on an IO thread and delivers on the main thread; bindToLife
                // ties the subscription to this activity's lifecycle.
                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestCommonData(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<BaseRespose>io_main())
                        .compose(this.<BaseRespose>bindToLife())
                        .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                            @Override
                            protected void _onNext(BaseRespose baseRespose) {
                                showShortToast(baseRespose.msg+"");
                                // If the result is not a success, the message is still shown but
                                // the screen stays open so the user can edit and resubmit.
                                if(baseRespose.success()){
                                    closeActivity(VoiceActivity.this);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // The message passed to the subscriber is not shown; a fixed toast
                                // appears instead.
                                showShortToast("提交接口有误");
                            }
                        });

                break;
        }
    }
}
