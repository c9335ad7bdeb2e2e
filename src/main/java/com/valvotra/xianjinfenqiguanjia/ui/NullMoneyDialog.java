/*
 * Simple popup built from the nullmoney_dialog layout; its only wired action is a text view that
 * dismisses it.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.valvotra.xianjinfenqiguanjia.R;

/**
 * No money dialog
 */
public class NullMoneyDialog extends BaseDialog {

    private Context mContext;
    private TextView mytext;

    /**
     * The context is kept to inflate the layout in onCreateView.
     */
    public NullMoneyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        View myview = View.inflate(mContext, R.layout.nullmoney_dialog, null);
        mytext = (TextView) myview.findViewById(R.id.nullmoney_zdl_tv);
        return myview;
    }

    @Override
    public void setUiBeforShow() {
        // mytext is found in onCreateView, which must have run before this listener is attached.
        mytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
