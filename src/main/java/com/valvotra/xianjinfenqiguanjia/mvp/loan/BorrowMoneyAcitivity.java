/*
 * Lets the user enter a loan amount and confirm it, or leave the screen. On confirm, the only
 * check is that the amount field holds non-blank text. Blank input shows a NullMoneyDialog and
 * keeps the user here; any other input starts LoanProgressActivity. Clicks arrive at onViewClicked
 * through the binding class. Apart from the title set in initView, this class changes none of the
 * bound views.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.NullMoneyDialog;

public class BorrowMoneyAcitivity extends BaseActivity {


    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.borrow_money_jieduoshao_edit)
    EditText borrowMoneyJieduoshaoEdit;
    @BindView(R.id.borrow_money_jieduojiu_text)
    TextView borrowMoneyJieduojiuText;
    @BindView(R.id.borrow_money_jieduojiu_right)
    ImageView borrowMoneyJieduojiuRight;
    @BindView(R.id.borrow_money_jieduojiu_relayout)
    RelativeLayout borrowMoneyJieduojiuRelayout;
    @BindView(R.id.borrow_money_yinhang_logo_im)
    ImageView borrowMoneyYinhangLogoIm;
    @BindView(R.id.borrow_money_yinhang_zhanghu_tv)
    TextView borrowMoneyYinhangZhanghuTv;
    @BindView(R.id.borrow_money_yinhang_bank_tv)
    TextView borrowMoneyYinhangBankTv;
    @BindView(R.id.borrow_money_yinghang_right2)
    ImageView borrowMoneyYinghangRight2;
    @BindView(R.id.borrow_money_yinhang_weihao_tv)
    TextView borrowMoneyYinhangWeihaoTv;
    @BindView(R.id.borrow_money_meiqi_tv1)
    TextView borrowMoneyMeiqiTv1;
    @BindView(R.id.borrow_money_meiqi_tv2)
    TextView borrowMoneyMeiqiTv2;
    @BindView(R.id.borrow_money_meiqi_img)
    ImageView borrowMoneyMeiqiImg;
    @BindView(R.id.borrow_money_huodong_tv)
    TextView borrowMoneyHuodongTv;
    @BindView(R.id.borrow_money_querenjiekuan_tv)
    TextView borrowMoneyQuerenjiekuanTv;

    @Override
    public int getLayoutId() {
        return R.layout.borrow_money;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("借钱");

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @OnClick({R.id.unified_head_back_layout, R.id.borrow_money_querenjiekuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                // Leaves through the inherited closeActivity helper rather than by calling finish
                // directly.
                closeActivity(this);
                break;
            case R.id.borrow_money_querenjiekuan_tv:
                // Surrounding spaces are dropped before the check: "  " trims to "" and counts as
                // empty, while " 500 " becomes "500" and passes. The text is not parsed as a
                // number, so any non-blank entry passes.
                String jkmoneys=borrowMoneyJieduoshaoEdit.getText().toString().trim();
                if(TextUtils.isEmpty(jkmoneys)){
                    notMoneyDialog();
                    // Returning here skips the startActivity call below; TextUtils.isEmpty is also
                    // true for null.
                    return;
                }
                startActivity(LoanProgressActivity.class);
                break;
        }
    }

    //弹出提示框
    private void notMoneyDialog() {
        // A fresh dialog is built on every blank confirm. It goes through onCreateView and
        // setUiBeforShow, and both cancel flags are set to true before show.
        NullMoneyDialog mNullMoneyDialog = new NullMoneyDialog(mContext);
        mNullMoneyDialog.onCreateView();
        mNullMoneyDialog.setUiBeforShow();
        mNullMoneyDialog.setCanceledOnTouchOutside(true);
        mNullMoneyDialog.setCancelable(true);
        mNullMoneyDialog.show();
    }
}
