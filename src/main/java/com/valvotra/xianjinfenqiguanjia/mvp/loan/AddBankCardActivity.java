/*
 * Shows a form for adding a bank card, with a title, an underlined supported-banks link and a
 * verification code button. getLayoutId supplies the layout to BaseActivity. initView must run
 * before the supported-banks link is tapped, because it builds bankList, which showZhiChiBank
 * hands to a BankDialog. Clicks reach onViewClicked through the binding class, which switches on
 * the view id to close the screen, start a countdown on the code button, open
 * SetSecurityCodeActivity or show the bank dialog.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.BankDialog;
import com.valvotra.xianjinfenqiguanjia.util.CountDownButton;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity {


    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.addbankcard_name_edit)
    EditText addbankcardNameEdit;
    @BindView(R.id.addbankcard_cardnumber_edit)
    EditText addbankcardCardnumberEdit;
    @BindView(R.id.addbankcard_banknumber_edit)
    EditText addbankcardBanknumberEdit;
    @BindView(R.id.addbankcard_phone_edit)
    EditText addbankcardPhoneEdit;
    @BindView(R.id.addbankcard_code_edit)
    EditText addbankcardCodeEdit;
    @BindView(R.id.addbankcard_login_btncode)
    TextView addbankcardLoginBtncode;
    @BindView(R.id.addbankcard_tianjia_tv)
    TextView addbankcardTianjiaTv;
    @BindView(R.id.addbankcard_zhichi_tv)
    TextView addbankcardZhichiTv;
    @BindView(R.id.addbankcard_kefu_tv)
    TextView addbankcardKefuTv;
    /**
     * Filled once in initView and shared by every BankDialog opened from this screen; null until
     * initView has run.
     */
    private List<String> bankList;

    @Override
    public int getLayoutId() {
        return R.layout.addbankcard_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("添加银行卡");

        addbankcardZhichiTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        // Ends with 66 entries, the strings "0" through "65": the loop runs i from 0 while i < 66
        // and adds "" + i, so i = 7 becomes "7".
        bankList=new ArrayList<>();
        for(int i=0;i<66;i++){
            bankList.add(""+i);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.addbankcard_login_btncode, R.id.addbankcard_tianjia_tv, R.id.addbankcard_zhichi_tv, R.id.addbankcard_kefu_tv})
    public void onViewClicked(View view) {
        // Ids are matched by a switch, so an id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                finish();
                break;
            case R.id.addbankcard_login_btncode:
                getVerificationCode();
                break;
            case R.id.addbankcard_tianjia_tv:
                // Opens SetSecurityCodeActivity through the inherited startActivity(Class) helper.
                startActivity(SetSecurityCodeActivity.class);
                break;
            case R.id.addbankcard_zhichi_tv:
                showZhiChiBank();
                break;
        }
    }

    //获取验证码
    private void getVerificationCode() {
        // A new CountDownButton is made on each tap; init gives it the code button, two drawables
        // and two colors, and only then is start called.
        CountDownButton mCountDownButton = new CountDownButton();
        mCountDownButton.init(mContext, addbankcardLoginBtncode, R.drawable.yuanjiao_img_bck7, R.drawable.yuanjiao_img_bck6, R.color.white, R.color.color_FC5A82);
        mCountDownButton.start();
    }

    private void showZhiChiBank() {
        // Each tap builds a fresh dialog over the shared bankList. onCreateView and setUiBeforShow
        // run first, and both cancel flags are set to true before show.
        BankDialog mBankDialog = new BankDialog(mContext, bankList);
        mBankDialog.onCreateView();
        mBankDialog.setUiBeforShow();
        mBankDialog.setCanceledOnTouchOutside(true);
        mBankDialog.setCancelable(true);
        mBankDialog.show();
    }

}
