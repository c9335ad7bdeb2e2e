/*
 * Shows a list fed with the five strings "0" to "4" through HowAlsoAdapter, and closes the
 * activity when the back layout is tapped. The bound text views are not written to in this class.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.HowAlsoAdapter;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.ui.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HowAlsoActivity extends BaseActivity {

    @BindView(R.id.howalso_head_back_layout)
    LinearLayout howalsoHeadBackLayout;
    @BindView(R.id.howalso_gxhk_tv)
    TextView howalsoGxhkTv;
    @BindView(R.id.howalso_jinenum_tv)
    TextView howalsoJinenumTv;
    @BindView(R.id.howalso_lilu_tv)
    TextView howalsoLiluTv;
    @BindView(R.id.howalso_recyclerview)
    RecyclerView howalsoRecyclerview;
    @BindView(R.id.howalso_lilval_tv)
    TextView howalsoLilvalTv;
    @BindView(R.id.howalso_lixival_tv)
    TextView howalsoLixivalTv;

    /**
     * Built fresh in setAdatperVal from loop indexes only, with no data from elsewhere.
     */
    private List<String> howList;
    private HowAlsoAdapter howAlsoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.how_also_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        setAdatperVal();

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    private void setAdatperVal(){
        howList=new ArrayList<>();
        // Five passes add "0", "1", "2", "3" and "4", so the adapter gets exactly five items.
        for (int i=0;i<5;i++){
            howList.add(""+i);
        }

        howAlsoAdapter=new HowAlsoAdapter(howList);
        // The list is vertical and not reversed, and scrolling is switched off on this manager.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setScrollEnable(false);
        manager.setSmoothScrollbarEnabled(true);
        howalsoRecyclerview.setLayoutManager(manager);
        howalsoRecyclerview.setAdapter(howAlsoAdapter);
    }

    /**
     * Tied to the howalso_head_back_layout view by the annotation; the method takes no view
     * argument.
     */
    @OnClick(R.id.howalso_head_back_layout)
    public void onViewClicked() {
        closeActivity(this);
    }
}
