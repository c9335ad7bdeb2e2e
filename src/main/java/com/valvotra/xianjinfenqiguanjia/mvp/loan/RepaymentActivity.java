/*
 * Runs the repayment screen. The base activity inflates the layout id returned by getLayoutId, and
 * initView sets the header title. onViewClicked handles the three views that
 * RepaymentActivity_ViewBinding wires up: the back layout closes the activity, and the
 * bank-selection row builds and shows a cancelable RepaymentDailog with myList.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.RepaymentDailog;

import java.util.List;

public class RepaymentActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.repayment_yinhang_logo_im)
    ImageView repaymentYinhangLogoIm;
    @BindView(R.id.repayment_yinhang_zhanghu_tv)
    TextView repaymentYinhangZhanghuTv;
    @BindView(R.id.repayment_yinhang_bank_tv)
    TextView repaymentYinhangBankTv;
    @BindView(R.id.repayment_xuanzeyh_layout)
    LinearLayout repaymentXuanzeyhLayout;
    @BindView(R.id.repayment_yinghang_right2)
    ImageView repaymentYinghangRight2;
    @BindView(R.id.repayment_yinhang_weihao_tv)
    TextView repaymentYinhangWeihaoTv;
    @BindView(R.id.repayment_jieduoshao_edit)
    EditText repaymentJieduoshaoEdit;
    @BindView(R.id.repayment_querenjiekuan_tv)
    TextView repaymentQuerenjiekuanTv;
    /**
     * Handed to RepaymentDailog each time the bank-selection row is clicked.
     */
    private List<String> myList;

    @Override
    public int getLayoutId() {
        return R.layout.repayment_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {

        // The header title text '还款' means repayment.
        unifiedHeadTitleTx.setText("还款");

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    /**
     * The ids listed here must match the ones wired in RepaymentActivity_ViewBinding; every click
     * arrives here and is sent to a branch by view id.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.repayment_xuanzeyh_layout, R.id.repayment_querenjiekuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.repayment_xuanzeyh_layout:

                // A new dialog is built on every click, so no state carries over between openings.
                RepaymentDailog repaymentDailog = new RepaymentDailog(mContext,myList);

                // onCreateView and then setUiBeforShow are called in this order, before show().
                repaymentDailog.onCreateView();

                repaymentDailog.setUiBeforShow();

                // Both cancel flags are set to true, so the user can dismiss the dialog without
                // picking an entry.
                repaymentDailog.setCancelable(true);
                repaymentDailog.setCanceledOnTouchOutside(true);

                repaymentDailog.show();
                break;
            case R.id.repayment_querenjiekuan_tv:
                break;
        }
    }

}
