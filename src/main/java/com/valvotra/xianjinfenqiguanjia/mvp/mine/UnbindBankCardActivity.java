/*
 * Shows a bank card's logo and description taken from the launching intent's extras. The back
 * layout and tv_cancel close the screen, while tv_jiechu opens a DilaogSureUnbindCard dialog
 * carrying the UNBIND_ID value, so this activity itself sends no request.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;
import com.valvotra.xianjinfenqiguanjia.util.LogUtils;
import com.valvotra.xianjinfenqiguanjia.util.glide.ImageLoaderUtils;

public class UnbindBankCardActivity extends BaseActivity {
    @BindView(R.id.unified_head_title_tx)
    TextView titels;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Replaced in initView by the UNBIND_ID extra, which is null if the intent did not carry it.
     */
    private String id = "";
    public String bank_logo;
    public String bank_des;
    public String bank_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_bank_card;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        titels.setText("解除绑定");
         // All four extras are read on each initView call; only id is passed on to the dialog,
         // while bank_id just stays in its public field.
         bank_id = getIntent().getStringExtra("BANK_ID");
        id = getIntent().getStringExtra("UNBIND_ID");
        bank_des = getIntent().getStringExtra("BANK_DES");
        bank_logo = getIntent().getStringExtra("BANK_LOGO");
        tvDes.setText(bank_des);

        ImageLoaderUtils.displaySmallPhoto(mContext, ivBankLogo, bank_logo);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.unified_head_back_layout, R.id.tv_cancel, R.id.tv_jiechu})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.unified_head_back_layout:
            case R.id.tv_cancel:
                closeActivity(UnbindBankCardActivity.this);
                break;
            case R.id.tv_jiechu:

                LogUtils.loge("id="+ id);
                Bundle bundle = new Bundle();
                // The dialog's "BANK_ID" argument carries the UNBIND_ID value held in id, not
                // bank_id.
                bundle.putString("BANK_ID", id);
                final DilaogSureUnbindCard sureUnbindDialog = DilaogSureUnbindCard.newInstance(DilaogSureUnbindCard.class, bundle);
                // Using the dialog class name as the tag gives the fragment manager a fixed key to
                // find this dialog by.
                sureUnbindDialog.show(getSupportFragmentManager(), DilaogSureUnbindCard.class.getName());

                break;
            default:
                break;
        }
    }
}
