/*
 * Shows the caller's list of strings as a vertical list in a dialog, with a cancel row that closes
 * it. The constructor only stores the context and list. The base dialog then calls onCreateView,
 * which inflates the layout, finds the views and attaches BankXuZeAdapter. setUiBeforShow comes
 * after that and uses the cancel row found there. Tapping a list item only logs its position.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.BankXuZeAdapter;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;

import java.util.List;

public class RepaymentDailog extends BaseDialog {
    private Context mContext;
    private BankXuZeAdapter bankXuZeAdapter;
    private RecyclerView myRecycler;
    private LinearLayout addBankLinlayout;
    private LinearLayout cancelokLayout;
    private List<String> mylist;

    /**
     * Keeps a reference to the caller's list without copying it. The adapter is not built from it
     * until onCreateView runs.
     */
    public RepaymentDailog(Context context, List<String> mylis) {
        super(context);
        mContext = context;
        mylist = mylis;
    }

    @Override
    public View onCreateView() {
        View myviews = View.inflate(mContext, R.layout.bankxuz_recyclerview, null);
        addBankLinlayout = (LinearLayout) myviews.findViewById(R.id.bankxuz_recyclerview_addbank);
        cancelokLayout = (LinearLayout) myviews.findViewById(R.id.bankxuz_recyclerview_cancel);
        myRecycler = (RecyclerView) myviews.findViewById(R.id.bankxuz_recyclerview);
        //添加适配器
        bankXuZeAdapter = new BankXuZeAdapter(mylist);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        manager.setScrollEnable(true);
        manager.setSmoothScrollbarEnabled(true);
        myRecycler.setLayoutManager(manager);
        myRecycler.setAdapter(bankXuZeAdapter);
        // Item taps have no effect beyond this log line.
        bankXuZeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.logd("点击的是：" + position);
            }
        });
        return myviews;
    }

    @Override
    public void setUiBeforShow() {
        // cancelokLayout is null until onCreateView has run, so this wiring depends on that order.
        cancelokLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
