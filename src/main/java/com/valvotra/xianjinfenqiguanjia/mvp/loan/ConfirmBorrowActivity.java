/*
 * Shows a loan confirmation screen with a back control, a confirm action and an agreement
 * checkbox. A tap on the confirm text goes ahead only when the checkbox is ticked. Otherwise a
 * short toast asks the user to read and accept the loan agreement, and the screen stays open. The
 * amount, term and repayment text views are bound but left as the layout provides them.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;

public class ConfirmBorrowActivity extends BaseActivity {


    @BindView(R.id.confirm_borrow_back_layout)
    LinearLayout confirmBorrowBackLayout;
    @BindView(R.id.confirm_borrow_jiner_tv)
    TextView confirmBorrowJinerTv;
    @BindView(R.id.confirm_borrow_qixian_tv)
    TextView confirmBorrowQixianTv;
    @BindView(R.id.confirm_borrow_hkrq_tv)
    TextView confirmBorrowHkrqTv;
    @BindView(R.id.confirm_borrow_hkqs_tv)
    TextView confirmBorrowHkqsTv;
    @BindView(R.id.confirm_borrow_mqyh_tv)
    TextView confirmBorrowMqyhTv;
    @BindView(R.id.confirm_borrow_quren_tv)
    TextView confirmBorrowQurenTv;
    @BindView(R.id.confirm_borrow_xieyi)
    TextView confirmBorrowXieyi;
    @BindView(R.id.confirm_borrow_checkbox)
    CheckBox confirmBorrowCheckbox;
    @BindView(R.id.confirm_pro_bottom_layout)
    RelativeLayout confirmProBottomLayout;

    @Override
    public int getLayoutId() {
        return R.layout.confirm_borrow;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        // initView only passes this activity and the renz_img_bggs mipmap to the inherited
        // setTitleColorsinfoMainmy helper; no title text is set here.
        setTitleColorsinfoMainmy(this, R.mipmap.renz_img_bggs);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.confirm_borrow_back_layout, R.id.confirm_borrow_quren_tv, R.id.confirm_borrow_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_borrow_back_layout:
                closeActivity(this);
                break;
            // Goes to LoanProgressActivity once the agreement is ticked. The shown values are not
            // read here.
            case R.id.confirm_borrow_quren_tv:
                // The checkbox is read at tap time, so ticking it and tapping again goes ahead.
                // The break leaves the switch without navigating.
                if (!confirmBorrowCheckbox.isChecked()) {
                    showShortToast("请阅读并同意《借款协议》");
                    break;
                }
                startActivity(LoanProgressActivity.class);
                break;

        }
    }


}
