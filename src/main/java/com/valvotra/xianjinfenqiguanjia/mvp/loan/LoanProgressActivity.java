/*
 * Shows the loan progress screen. initView sets the header background and fills a vertical
 * RecyclerView through LoanProgressAdapter. A tap on the back layout closes the screen and a tap
 * on loan_pro_lijhuakuan_tv opens RepaymentActivity. All four clickable ids reach the same
 * onViewClicked, which picks its branch by view id.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.LoanProgressAdapter;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LoanProgressActivity extends BaseActivity {

    @BindView(R.id.loan_pro_back_layout)
    LinearLayout loanProBackLayout;
    @BindView(R.id.cardit_pro_head_title_tx)
    TextView carditProHeadTitleTx;
    @BindView(R.id.loan_pro_recyclerview)
    RecyclerView loanProRecyclerview;
    @BindView(R.id.credit_pro_top_relayout)
    LinearLayout creditProTopRelayout;
    @BindView(R.id.loan_pro_update_tv)
    TextView loanProUpdateTv;
    @BindView(R.id.loan_pro_changshiqitajiek_tv)
    TextView loanProChangshiqitajiekTv;
    @BindView(R.id.loan_pro_lijhuakuan_tv)
    TextView loanProLijhuakuanTv;
    @BindView(R.id.credit_pro_status1_layout)
    LinearLayout creditProStatus1Layout;
    @BindView(R.id.cardit_pro_bottom_layout)
    RelativeLayout carditProBottomLayout;

    private LoanProgressAdapter loanProgressAdapter;

    /**
     * Owned by this activity and handed to the adapter as its rows, and set in setLoanAdapter.
     */
    private List<String> loanList;

    @Override
    public int getLayoutId() {
        return R.layout.loan_progress;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        setTitleColorsinfoMainmy(this, R.mipmap.renz_img_bggs);

        setLoanAdapter();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * The listed ids must match the case labels below, since an id added to the annotation without
     * a case is accepted and does nothing.
     */
    @OnClick({R.id.loan_pro_back_layout, R.id.loan_pro_changshiqitajiek_tv,
            R.id.loan_pro_update_tv, R.id.loan_pro_lijhuakuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_pro_back_layout:
                closeActivity(this);
                break;
            case R.id.loan_pro_update_tv:
                break;
            case R.id.loan_pro_changshiqitajiek_tv:

                break;
            case R.id.loan_pro_lijhuakuan_tv:
                startActivity(RepaymentActivity.class);
                break;
        }
    }

    private void setLoanAdapter() {
        loanList = new ArrayList<>();
        // Fills ten rows with the strings "0" through "9", one per index i.
        for (int i = 0; i < 10; i++) {
            loanList.add("" + i);
        }

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setScrollEnable(true);
        manager.setSmoothScrollbarEnabled(true);
        loanProRecyclerview.setLayoutManager(manager);

        // The adapter receives the same list object, so its rows are exactly the entries loanList
        // holds after the loop above.
        loanProgressAdapter = new LoanProgressAdapter(loanList);
        loanProRecyclerview.setAdapter(loanProgressAdapter);
    }
}
