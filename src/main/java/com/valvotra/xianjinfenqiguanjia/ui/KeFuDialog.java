/*
 * Centred dialog that shows the first number from the "kefulist" argument and posts true under
 * "KEFU_CALL" before closing when the call button is tapped.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 客服电话
 */
public class KeFuDialog extends BaseDialogFragment {
    private TextView callPhoneTv, cancelTv, kefuNumTv;
    private RxManager rxManager;
    /**
     * Only element 0 is displayed, so the list needs at least one entry or initView throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> kefuList;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Centres the window and widens it to the screen width, keeping its height.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void initView(View parent) {
        rxManager = new RxManager();
        callPhoneTv = (TextView) parent.findViewById(R.id.kefu_dialog_boda_tv);
        cancelTv = (TextView) parent.findViewById(R.id.kefu_dialog_cancel_tv);
        kefuNumTv = (TextView) parent.findViewById(R.id.kefu_dialog_phonenum_tv);

        kefuNumTv.setText(kefuList.get(0) + "");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.kefu_dialog;
    }

    @Override
    protected void setSubView() {

    }

    @Override
    protected void initEvent() {
        // Cancelling by back press or outside touch posts nothing; only the call button sends
        // KEFU_CALL.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        callPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only a flag and not the number, unlike AboutKeFuDialog, so the receiver
                // has to know the number itself.
                rxManager.post("KEFU_CALL", true);
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Read before initView, which indexes this list.
        ArrayList list = bundle.getParcelableArrayList("kefulist");
        this.kefuList = list;
    }
}
