/*
 * Fragment dialog that fills its number text from the arguments and, when the call button is
 * tapped, relays whatever that text view shows.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;

/**
 * Centred dialog showing the number passed under "aboutkefu". The call button posts the shown text
 * through RxManager as "ABOUT_KEFU_CALL" (AboutUsActivity dials it), then closes.
 */
public class AboutKeFuDialog extends BaseDialogFragment {
    private TextView callPhoneTv, cancelTv, kefuNumTv;
    private RxManager rxManager;
    /**
     * Set in onCreate and read only when initView fills kefuNumTv, so onCreate must have run
     * first.
     */
    private String kefuNum;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Widens the window to the screen width while keeping the height it already has.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void initView(View parent) {
        rxManager = new RxManager();
        callPhoneTv = (TextView) parent.findViewById(R.id.kefu_dialog_boda_tv);
        cancelTv = (TextView) parent.findViewById(R.id.kefu_dialog_cancel_tv);
        kefuNumTv = (TextView) parent.findViewById(R.id.kefu_dialog_phonenum_tv);

        kefuNumTv.setText(kefuNum + "");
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
        // A back press or a touch outside dismisses without posting; only the call button posts.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        callPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the text currently shown rather than kefuNum itself, so whatever initView
                // put into kefuNumTv is what the receiver gets.
                rxManager.post("ABOUT_KEFU_CALL", kefuNumTv.getText().toString() + "");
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
        // Reads the number from the inherited bundle before the views are built.
        this.kefuNum = bundle.getString("aboutkefu");

    }
}
