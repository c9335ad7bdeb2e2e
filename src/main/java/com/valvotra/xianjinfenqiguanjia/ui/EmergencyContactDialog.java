/*
 * Bottom sheet that lists the strings passed under "emergenlist" and reports the one the user taps
 * through RxManager. onCreate reads the list and initView builds a vertical RecyclerView over that
 * same list. initEvent then wires the item and cancel clicks, so each position from the adapter
 * indexes straight into itemList.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.EmergencyContactAdapter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 紧急联系人
 */
public class EmergencyContactDialog  extends BaseDialogFragment {
    private RecyclerView rv;
    private TextView cancelTv;
    private EmergencyContactAdapter emergencyContactAdapter;
    /**
     * Filled in onCreate from the arguments; initView calls size() on it, so the argument must be
     * present before the views are built.
     */
    private ArrayList<String> itemList;
    /**
     * Public and created in initView; this dialog only posts through it and registers no receivers
     * itself.
     */
    public RxManager rxManager;


    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom edge at full screen width, keeping its current height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void initView(View parent) {
        rxManager = new RxManager();
        rv = (RecyclerView) parent.findViewById(R.id.energency_con_recyclerview);
        cancelTv = (TextView) parent.findViewById(R.id.energency_con_cancel_tx);

        LogUtils.logd("list2的大小：" + itemList.size());
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the same list object that item clicks read, so row p on screen is
        // itemList.get(p).
        emergencyContactAdapter = new EmergencyContactAdapter(itemList);
        rv.setAdapter(emergencyContactAdapter);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation_Bottom2Top;  //设置窗口弹出动画
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.energency_contact_recy;
    }

    @Override
    protected void setSubView() {

    }

    @Override
    protected void initEvent() {
        // A back press or an outside touch closes the dialog without a post.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        emergencyContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the chosen string under "EMERGENCY_RELATION", then closes; cancelling posts
                // nothing.
                rxManager.post("EMERGENCY_RELATION", itemList.get(position));
                dismiss();
            }
        });
    }

    @Override
    protected void onCancel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList list = bundle.getParcelableArrayList("emergenlist");
        this.itemList = list;
    }
}
