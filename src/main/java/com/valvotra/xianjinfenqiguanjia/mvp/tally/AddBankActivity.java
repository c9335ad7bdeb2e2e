/*
 * Sends a name and card number entered by the user to the server's Bank.addBank method. The click
 * handler checks that both are non-empty, builds a signed parameter map and posts it through the
 * shared API client. On a 200 result it keeps the bank id returned by the server and broadcasts it
 * over mRxManager together with an update signal, then closes the screen.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.Api;
import com.valvotra.xianjinfenqiguanjia.api.HostType;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddBankEntity;
import com.valvotra.xianjinfenqiguanjia.app.AppConfig;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.MyRxSubscriber;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxSchedulers;
import com.valvotra.xianjinfenqiguanjia.util.ExtralUtil;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

public class AddBankActivity extends BaseActivity {
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;

    /**
     * Starts empty and is set only from a successful response, just before the screen closes.
     */
    public String bank_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("添加银行卡");

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.tv_ok})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(AddBankActivity.this);
                break;
            case R.id.tv_ok:
                String name = etName.getText().toString().trim();
                String card = etCard.getText().toString().trim();
                // Only emptiness after trimming is checked; the card number's length and
                // characters reach the server unchecked.
                if(TextUtils.isEmpty(name)){
                    showShortToast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(card)){
                    showShortToast("请输入卡号");
                    return;
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("s", "Bank.addBank");
                map.put("user_id", AppConfig.USER_ID);
                map.put("realname", name);
                map.put("bankcode", card);
                // Signed over the method name, user id, realname and bankcode, before the sign
                // entry itself is added.
                String sign = ExtralUtil.getSignByMap(map);
                map.put("sign", sign);

                // only the parameter names are logged, not the card data
                LogUtils.loge("添加银行卡map:"+map.keySet());

                Api.getDefault(HostType.lOAN_STEWARD_MAIN_HOST).requestAddBank(Api.getCacheControl(), map)
                        .compose(RxSchedulers.<AddBankEntity>io_main())
                        .compose(this.<AddBankEntity>bindToLife())
                        .subscribe(new MyRxSubscriber<AddBankEntity>(mContext, "提交中", true) {
                            @Override
                            protected void _onNext(AddBankEntity o) {
                                showShortToast(o.getMsg());
                                // Any ret other than 200 leaves the screen open after the message
                                // toast, so the input can be corrected and sent again.
                                if(o.getRet()==200){
                                    bank_id = o.getData().getBank_id();
                                    // Subscribers to "BANK_ID_ADD_BILL" receive the new id, and
                                    // subscribers to "updateVal" receive true. Both posts happen
                                    // before closeActivity is called.
                                    mRxManager.post("BANK_ID_ADD_BILL", bank_id);
                                    mRxManager.post("updateVal", true);
                                    closeActivity(AddBankActivity.this);
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
                break;
        }
    }
}
