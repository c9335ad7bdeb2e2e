/*
 * Bottom dialog that lists the user's bank cards so one can be chosen for a bill. onCreate unpacks
 * the card list, which arrives as the first element of the "list" parcelable array, and the
 * currently chosen bank_id from bundle. setSubView fills the list. initEvent wires the back
 * button, the add-card row and item taps. Picking a card posts its id as "BANK_ID_ADD_BILL"
 * through rxManager and dismisses the dialog. The add-card row opens AddBankActivity and
 * dismisses. The adapter shows a label on the default card and, when bank_id is set, marks the
 * matching card with a tick.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.base.rxjava.RxManager;
import com.valvotra.xianjinfenqiguanjia.ui.BaseDialogFragment;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.ScreenUtil;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

import java.util.ArrayList;

public class DialogChooseBank extends BaseDialogFragment {

    Dialog_Choose_Bank_Adapter dialog_choose_bank_adapter;
    public RxManager rxManager;
    private RecyclerView rv;
    private LinearLayout tv_add_bank;
    private ArrayList<BankListEntity.DataBean.ListBean> list2;
    private String bank_id = "";
    private ImageView iv_back;

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the bottom and stretches it to the full screen width while keeping
        // its current height.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity),getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array is a wrapper, and its first element is the real card list, cast without a
        // check.
        ArrayList list = bundle.getParcelableArrayList("list");
        list2 = (ArrayList<BankListEntity.DataBean.ListBean>) list.get(0);
        // When this is empty, the adapter sets no tick images at all.
        bank_id = bundle.getString("bank_id");
        LogUtils.loge("银行卡列表接受的bankid=" + bank_id);
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        rv = (RecyclerView) view.findViewById(R.id.rv);
        tv_add_bank = (LinearLayout) view.findViewById(R.id.tv_add_bank);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.Dialog_Animation_Bottom2Top;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_bank;
    }

    @Override
    protected void setSubView() {
        // With more than four cards the list gets a fixed 220dp height and scrolls; for example,
        // six cards still take 220dp.
        if (list2.size() > 4) {
            // Cap the list height when there are many cards
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(activity, 220));
            rv.setLayoutParams(linearParams);
        }
        LogUtils.loge("list2 size" + list2.size());
        rv.setLayoutManager(new LinearLayoutManager(activity));
        dialog_choose_bank_adapter = new Dialog_Choose_Bank_Adapter();
        dialog_choose_bank_adapter.setNewData(list2);
        rv.setAdapter(dialog_choose_bank_adapter);

    }

    @Override
    protected void initEvent() {
        // The dialog can be closed with back or by touching outside it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_add_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddBankActivity.class);
                startActivity(intent);
                dismiss();

            }
        });
        // The adapter built in setSubView must exist by now, or this call has nothing to attach
        // to.
        dialog_choose_bank_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen card reaches the caller only as this posted id.
                rxManager.post("BANK_ID_ADD_BILL", list2.get(position).getId());
                dismiss();
            }
        });

    }

    @Override
    protected void onCancel() {

    }

    /**
     * Declared as an inner class so that convert can read the dialog's bank_id.
     */
    public class Dialog_Choose_Bank_Adapter extends BaseQuickAdapter<BankListEntity.DataBean.ListBean,
            BaseViewHolder> {
        public Dialog_Choose_Bank_Adapter() {
            super(R.layout.item_dialog_choose_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListEntity.DataBean.ListBean item) {
            helper.getLayoutPosition();
            // Only the string "1" shows the default label; any other value, including null, hides
            // it.
            if ("1".equals(item.getIs_default())) {
                helper.setVisible(R.id.tv_is_moren, true);
            } else {
                helper.setVisible(R.id.tv_is_moren, false);
            }
            if (!TextUtils.isEmpty(bank_id)) {
                if (bank_id.equals(item.getId())) {
                    helper.setImageResource(R.id.iv_is_moren, R.mipmap.duihao_ok);
                } else {
                    helper.setImageResource(R.id.iv_is_moren, R.mipmap.duihao_no);
                }
            }
            ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);
            ImageLoaderUtils.displaySmallPhoto(mContext, iv_bank_logo, item.getBank_logo());
            // Shows the bank name followed by the short card number in parentheses, for example
            // "name(1234)".
            helper.setText(R.id.tv_bank_info, item.getBank_name() + "(" + item.getBank_card_short() + ")");
        }
    }


}
