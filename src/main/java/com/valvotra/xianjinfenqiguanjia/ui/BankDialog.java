/*
 * Popup that lists supported banks from the string list given to the constructor as a three-column
 * grid, with a close icon that dismisses it.
 */
package com.valvotra.xianjinfenqiguanjia.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.adapter.ZhiBanktemAdapter;

import java.util.List;

/**
 * 支持的银行列表
 */
public class BankDialog extends BaseDialog<BankDialog> {


    private Context mcontext;
    private RecyclerView recyclerView;
    private ZhiBanktemAdapter zhiBanktemAdapter;
    private List<String> mList;
    private ImageView closeImg;

    /**
     * The list is kept by reference and handed to the adapter only in onCreateView, so changes
     * made to it before the dialog is shown appear in the grid.
     */
    public BankDialog(Context context, List<String> Listval) {
        super(context);
        this.mcontext = context;
        this.mList = Listval;
    }

    @Override
    public View onCreateView() {
        View myinflate = View.inflate(mcontext, R.layout.zhichi_bank, null);
        recyclerView = (RecyclerView) myinflate.findViewById(R.id.zhichi_bank_recyclerview);
        closeImg = (ImageView) myinflate.findViewById(R.id.zhichi_bank_close);
        zhiBanktemAdapter = new ZhiBanktemAdapter(mList);
        // Three cells per row; seven banks fill two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(mcontext,3));
        recyclerView.setAdapter(zhiBanktemAdapter);


        return myinflate;
    }

    @Override
    public void setUiBeforShow() {

        // The listener is attached here because closeImg is only found in onCreateView, which runs
        // first.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
