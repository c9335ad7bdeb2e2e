/*
 * Binds AddBillActivity's views with ButterKnife, finding each one in the source view, casting it
 * and storing it on the activity's fields. A debouncing listener is attached to tvSave, etBeizhu,
 * the back layout and the rows rl_choose_loan_pic, rl_bank_card, rl_jiekuan_riqi,
 * rl_huankuan_zhouqi, rl_huankuan_riqi and rl_tixin_time. Each listener calls the activity's
 * single click(View) with the tapped view, and click tells the views apart by id. References to
 * those nine views are kept here so unbind can clear the fields and then detach every listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class AddBillActivity_ViewBinding<T extends AddBillActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * This is one of nine private references to views that received listeners; unbind removes each
   * view's listener, then clears the reference.
   */
  private View view2131231367;

  private View view2131231188;

  private View view2131231186;

  private View view2131231196;

  private View view2131231195;

  private View view2131231194;

  private View view2131231202;

  private View view2131230906;

  private View view2131231383;

  @UiThread
  public AddBillActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If a required view is missing from the layout, this throws with a message naming the field
    // and method. So a layout change that drops an id fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131231367 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps. Passing p0 lets click switch on
    // the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views bound with findRequiredViewAsType are only stored and get no listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLoanName = Utils.findRequiredViewAsType(source, R.id.tv_loan_name, "field 'tvLoanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_loan_pic, "field 'rlChooseLoanPic' and method 'click'");
    target.rlChooseLoanPic = Utils.castView(view, R.id.rl_choose_loan_pic, "field 'rlChooseLoanPic'", RelativeLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etJiekuanJine = Utils.findRequiredViewAsType(source, R.id.et_jiekuan_jine, "field 'etJiekuanJine'", EditText.class);
    target.etJiekuanName = Utils.findRequiredViewAsType(source, R.id.et_jiekuan_name, "field 'etJiekuanName'", EditText.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'click'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJiekuanRiqi = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan_riqi, "field 'tvJiekuanRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiekuan_riqi, "field 'rlJiekuanRiqi' and method 'click'");
    target.rlJiekuanRiqi = Utils.castView(view, R.id.rl_jiekuan_riqi, "field 'rlJiekuanRiqi'", RelativeLayout.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHuankuanZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_zhouqi, "field 'tvHuankuanZhouqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_huankuan_zhouqi, "field 'rlHuankuanZhouqi' and method 'click'");
    target.rlHuankuanZhouqi = Utils.castView(view, R.id.rl_huankuan_zhouqi, "field 'rlHuankuanZhouqi'", RelativeLayout.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_qishu, "field 'tvHuankuanQishu'", TextView.class);
    target.etHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.et_huankuan_qishu, "field 'etHuankuanQishu'", EditText.class);
    target.etMeiqiHuankuanJine = Utils.findRequiredViewAsType(source, R.id.et_meiqi_huankuan_jine, "field 'etMeiqiHuankuanJine'", EditText.class);
    target.tvHuankuanRiqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_riqi, "field 'tvHuankuanRiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_huankuan_riqi, "field 'rlHuankuanRiqi' and method 'click'");
    target.rlHuankuanRiqi = Utils.castView(view, R.id.rl_huankuan_riqi, "field 'rlHuankuanRiqi'", RelativeLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTixinTime = Utils.findRequiredViewAsType(source, R.id.tv_tixin_time, "field 'tvTixinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tixin_time, "field 'rlTixinTime' and method 'click'");
    target.rlTixinTime = Utils.castView(view, R.id.rl_tixin_time, "field 'rlTixinTime'", RelativeLayout.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The etBeizhu input also gets a click listener, so taps on it reach click as well.
    view = Utils.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu' and method 'click'");
    target.etBeizhu = Utils.castView(view, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvHuankuanjineDes = Utils.findRequiredViewAsType(source, R.id.tv_huankuanjine_des, "field 'tvHuankuanjineDes'", TextView.class);
    // rlHuankuanQishu is bound as a field only, with no listener, unlike the rl rows above.
    target.rlHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.rl_huankuan_qishu, "field 'rlHuankuanQishu'", RelativeLayout.class);
    target.llLineHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.ll_line_huankuan_qishu, "field 'llLineHuankuanQishu'", LinearLayout.class);
    target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
    // The back layout is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be nulled, whatever the superclass does
    // to this.target.
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the activity drop its references to the views once unbound.
    target.tvSave = null;
    target.ivLogo = null;
    target.tvLoanName = null;
    target.rlChooseLoanPic = null;
    target.etJiekuanJine = null;
    target.etJiekuanName = null;
    target.tvBankCard = null;
    target.rlBankCard = null;
    target.tvJiekuanRiqi = null;
    target.rlJiekuanRiqi = null;
    target.tvHuankuanZhouqi = null;
    target.rlHuankuanZhouqi = null;
    target.tvHuankuanQishu = null;
    target.etHuankuanQishu = null;
    target.etMeiqiHuankuanJine = null;
    target.tvHuankuanRiqi = null;
    target.rlHuankuanRiqi = null;
    target.tvTixinTime = null;
    target.rlTixinTime = null;
    target.etBeizhu = null;
    target.tvHuankuanjineDes = null;
    target.rlHuankuanQishu = null;
    target.llLineHuankuanQishu = null;
    target.titels = null;

    // Each listener is removed before its reference is dropped. After the first unbind these
    // references are null, so unbind must run at most once.
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
