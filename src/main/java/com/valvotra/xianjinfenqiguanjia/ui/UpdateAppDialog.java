/*
 * Shows an app-update prompt with the change notes, a confirm button and, depending on a flag, a
 * dismiss button. The constructor only stores the flag and the note lines. onCreateView creates
 * the RxManager, joins the notes into the text view and sets whether the dismiss button and its
 * divider are visible. setUiBeforShow then attaches the click handlers, so it relies on the views
 * and rxManager that onCreateView already set up.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;

import java.util.List;

public class UpdateAppDialog extends BaseDialog {
    private Context mcontext;
    private int myflags;
    private TextView mTextview;
    private TextView mTextviewNo;
    private TextView mTextviewOK;
    private View mXian;
    private List<String> myuptx;
    private String updateContent = "";
    public RxManager rxManager;

    public UpdateAppDialog(Context context, int myflag, List<String> myuptx) {
        super(context);
        mcontext = context;
        this.myflags = myflag;
        this.myuptx = myuptx;
    }

    @Override
    public View onCreateView() {
        rxManager = new RxManager();
        View myinflate = View.inflate(mcontext, R.layout.update_info, null);
        mTextview = (TextView) myinflate.findViewById(R.id.update_info_gx_text);
        mTextviewOK = (TextView) myinflate.findViewById(R.id.update_info_ljgx);
        mTextviewNo = (TextView) myinflate.findViewById(R.id.update_info_zbgx);
        mXian = myinflate.findViewById(R.id.update_info_xian);
        // Every line gets "\r\n" after it, so ["a","b"] becomes "a\r\nb\r\n", ending with a break.
        // A null or empty list leaves the layout's own text in place.
        if (myuptx != null && myuptx.size() > 0) {
            updateContent = "";
            for (String mys : myuptx) {
                updateContent += mys + "\r\n";
            }
            mTextview.setText(updateContent + "");
        }
        // Flags 1 and 3 show the dismiss button and divider, and flag 2 hides both. Any other
        // value leaves them as the layout defines them.
        if (this.myflags == 1) {
            mTextviewNo.setVisibility(View.VISIBLE);
            mXian.setVisibility(View.VISIBLE);
        } else if (this.myflags == 2) {
            mTextviewNo.setVisibility(View.GONE);
            mXian.setVisibility(View.GONE);
        } else if (this.myflags == 3) {
            mTextviewNo.setVisibility(View.VISIBLE);
            mXian.setVisibility(View.VISIBLE);
        }
        return myinflate;
    }

    @Override
    public void setUiBeforShow() {
        mTextviewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTextviewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post happens before dismiss so that subscribers on "UPDATEAPP" get true when
                // the user confirms.
                rxManager.post("UPDATEAPP", true);
                dismiss();
            }
        });
    }
}
