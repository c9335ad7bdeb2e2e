/*
 * Shows a credit progress screen: it sets the header title and status-bar image, fills a vertical
 * list with the strings "0" to "9" and gives them to a CreditProItemAdapter. The layout comes from
 * getLayoutId, and the annotated fields are filled by the generated binding; initView relies on
 * them being set. Five views share one click handler, which picks its action by the clicked view's
 * id; the back header closes the activity.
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
import com.valvotra.xianjinfenqiguanjia.adapter.CreditProItemAdapter;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/*
 * 授信进度
 * */
public class CreditProgressActivity extends BaseActivity {

    @BindView(R.id.cardit_pro_head_back_layout)
    LinearLayout carditProHeadBackLayout;
    @BindView(R.id.cardit_pro_head_title_tx)
    TextView carditProHeadTitleTx;
    @BindView(R.id.credit_pro_recyclerview)
    RecyclerView creditProRecyclerview;
    @BindView(R.id.credit_pro_top_relayout)
    LinearLayout creditProTopRelayout;
    @BindView(R.id.credit_pro_update_tv)
    TextView creditProUpdateTv;
    @BindView(R.id.credit_pro_status1_layout)
    LinearLayout creditProStatus1Layout;
    @BindView(R.id.credit_pro_senpiok_tv)
    TextView creditProSenpiokTv;
    @BindView(R.id.credit_pro_status2_layout)
    LinearLayout creditProStatus2Layout;
    @BindView(R.id.credit_pro_senpierror_tv1)
    TextView creditProSenpierrorTv1;
    @BindView(R.id.credit_pro_senpierror_tv2)
    TextView creditProSenpierrorTv2;
    @BindView(R.id.credit_pro_status3_layout)
    LinearLayout creditProStatus3Layout;
    @BindView(R.id.cardit_pro_bottom_layout)
    RelativeLayout carditProBottomLayout;
    /**
     * Items for the list, created in initView; the adapter receives this same list object.
     */
    private List<String> creditList;
    private CreditProItemAdapter creditProItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.credit_progress;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        carditProHeadTitleTx.setText("授信进度");
        // Passes this activity and a mipmap resource to the base class's setTitleColorsinfoMainmy.
        setTitleColorsinfoMainmy(this,R.mipmap.renz_img_bggs);
        creditList = new ArrayList<>();
        // Ten passes, i = 0 to 9; concatenating with "" turns each int into its string, for
        // example 3 becomes "3".
        for (int i = 0; i < 10; i++) {
            creditList.add("" + i);
        }
        // Vertical orientation with false for reverse layout, so item 0 is drawn at the top.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        fullyLinearLayoutManager.setScrollEnable(true);
        fullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
        creditProRecyclerview.setLayoutManager(fullyLinearLayoutManager);
        creditProItemAdapter = new CreditProItemAdapter(creditList);
        // The adapter is set after the layout manager, so the list is measured with the vertical
        // layout when the first items are bound.
        creditProRecyclerview.setAdapter(creditProItemAdapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * The binding class attaches this one method to all five listed ids.
     */
    @OnClick({R.id.cardit_pro_head_back_layout, R.id.credit_pro_update_tv, R.id.credit_pro_senpiok_tv,
            R.id.credit_pro_senpierror_tv1, R.id.credit_pro_senpierror_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardit_pro_head_back_layout:
                closeActivity(this);
                break;
        }
    }
}
