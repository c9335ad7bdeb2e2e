/*
 * Bottom dialog that lists cycle options as strings and reports the one the user picks. onCreate
 * takes the strings from the first element of the "list" parcelable array. setSubView shows them,
 * and initEvent wires the cancel button and item taps. A tap posts both the string and its index
 * through rxManager, then dismisses the dialog.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.Dialog_Choose_Zhouqi_Adapter;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.ui.BaseDialogFragment;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;

import java.util.ArrayList;

public class DialogChooseZhouqi extends BaseDialogFragment {

    Dialog_Choose_Zhouqi_Adapter dialog_choose_zhouqi_adapter;
    public RxManager rxManager;
    private RecyclerView rv;
    private ArrayList<String> list2;
    private TextView tv_cancel;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Anchors the dialog to the bottom and stretches it to the full screen width while keeping
        // its current height.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity),getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList list = bundle.getParcelableArrayList("list");
        // The first element of the wrapper array is the actual string list, cast without a check.
        list2 = (ArrayList<String>) list.get(0);
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        rv = (RecyclerView) view.findViewById(R.id.rv);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation_Bottom2Top;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_zhouqi;
    }

    @Override
    protected void setSubView() {
        // With more than four entries the list is held at 230dp and scrolls; four or fewer keep
        // the layout's own height.
        if (list2.size() > 4) {
            // Cap the list height when there are many entries
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(activity, 230));
            rv.setLayoutParams(linearParams);
        }
        LogUtils.loge("list2 size"+list2.size());
        rv.setLayoutManager(new LinearLayoutManager(activity));
        dialog_choose_zhouqi_adapter = new Dialog_Choose_Zhouqi_Adapter();
        dialog_choose_zhouqi_adapter.setNewData(list2);
        rv.setAdapter(dialog_choose_zhouqi_adapter);

    }

    @Override
    protected void initEvent() {
        // The dialog can be closed with back or by touching outside it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_choose_zhouqi_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // PAY_CYCLE_TYPE is the index into list2, so its meaning depends on the order the
                // caller passed; tapping the third entry posts 2.
                rxManager.post("ZHOUQI_INFO", list2.get(position));
                rxManager.post("PAY_CYCLE_TYPE", position);
                dismiss();
            }
        });
    }

    @Override
    protected void onCancel() {

    }

}
