/*
 * Runs the personal certification screen. initView sets the header background and enables the
 * check button, and one click handler serves the four clickable ids. The back layout closes the
 * screen, the button opens CreditProgressActivity and the emergency-contact row opens
 * EmergencyContactActivity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity;

public class PersonalCertificationActivity extends BaseActivity {

    @BindView(R.id.pel_cari_head_back_layout)
    LinearLayout pelCariHeadBackLayout;
    @BindView(R.id.personal_cerfica_sjyys_relayout)
    RelativeLayout personalCerficaSjyysRelayout;
    @BindView(R.id.personal_cerfica_chakaned_btn)
    Button personalCerficaChakanedBtn;
    @BindView(R.id.personal_cerfica_jjlxr_relayout)
    RelativeLayout personalCerficaJjlxrRelayout;
    @BindView(R.id.personal_cerification_sjyy_img)
    ImageView personalCerificationSjyyImg;
    @BindView(R.id.personal_cerification_lxr_img)
    ImageView personalCerificationLxrImg;

    @Override
    public int getLayoutId() {
        return R.layout.personal_cerification;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        setTitleColorsinfoMainmy(this, R.mipmap.renz_img_bggs);
        // Set to enabled here so the button responds to taps whatever enabled state the layout
        // gives it.
        personalCerficaChakanedBtn.setEnabled(true);

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.pel_cari_head_back_layout, R.id.personal_cerfica_chakaned_btn, R.id.personal_cerfica_jjlxr_relayout, R.id.personal_cerfica_sjyys_relayout})
    public void onViewClicked(View view) {
        // The branch is chosen by the clicked view's id, so each id in the @OnClick list needs its
        // own case to act.
        switch (view.getId()) {
            case R.id.pel_cari_head_back_layout:
                closeActivity(this);
                break;
            case R.id.personal_cerfica_sjyys_relayout:
                break;
            case R.id.personal_cerfica_chakaned_btn:
                startActivity(CreditProgressActivity.class);
                break;
            case R.id.personal_cerfica_jjlxr_relayout:
                startActivity(EmergencyContactActivity.class);
                break;
        }
    }
}
