/*
 * Looks up every view field of BillDetailActivity in the given root view by id and assigns it,
 * casting to the declared type. It also sends clicks on four views to the activity's click(View)
 * method. unbind() clears those fields, detaches the four listeners and drops its own references,
 * so the views no longer call back into the activity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These are kept only so unbind() can remove the click listeners after the target's fields have
   * been nulled; the back layout has no field on the target at all.
   */
  private View tvBiaojihuankuanView;
  private View tvHuankuanView;
  private View tvEditView;
  private View unifiedHeadBackLayoutView;

  @UiThread
  public BillDetailActivity_ViewBinding(final T target, View source) {
    // The superclass binding runs first, so any views it binds are set before this class's
    // lookups.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'tvTitle'", TextView.class);
    View view;
    // A required lookup fails at once if the id is missing from the layout, and the description
    // text names the field and method in the failure message. The same view is then cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_biaojihuankuan, "field 'tvBiaojihuankuan' and method 'click'");
    target.tvBiaojihuankuan = Utils.castView(view, R.id.tv_biaojihuankuan, "field 'tvBiaojihuankuan'", TextView.class);
    tvBiaojihuankuanView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap cannot, for example,
    // send the mark-repaid request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huankuan, "field 'tvHuankuan' and method 'click'");
    target.tvHuankuan = Utils.castView(view, R.id.tv_huankuan, "field 'tvHuankuan'", TextView.class);
    tvHuankuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'click'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvLoanName = Utils.findRequiredViewAsType(source, R.id.tv_loan_name, "field 'tvLoanName'", TextView.class);
    target.tvHuankuanRiqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_riqi, "field 'tvHuankuanRiqi'", TextView.class);
    target.tvHuankuanZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_zhouqi, "field 'tvHuankuanZhouqi'", TextView.class);
    target.tvJiekuanren = Utils.findRequiredViewAsType(source, R.id.tv_jiekuanren, "field 'tvJiekuanren'", TextView.class);
    target.tvJiekuanZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan_zhouqi, "field 'tvJiekuanZhouqi'", TextView.class);
    target.tvJiekuanJine = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan_jine, "field 'tvJiekuanJine'", TextView.class);
    target.tvHuankuanJine = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_jine, "field 'tvHuankuanJine'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvBillTixin = Utils.findRequiredViewAsType(source, R.id.tv_bill_tixin, "field 'tvBillTixin'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvHuankuanQishu = Utils.findRequiredViewAsType(source, R.id.tv_huankuan_qishu, "field 'tvHuankuanQishu'", TextView.class);
    target.tvRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_repay_amount, "field 'tvRepayAmount'", TextView.class);
    target.tvExpectRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_repay_time, "field 'tvExpectRepayTime'", TextView.class);
    // The divider needs no cast because the field is typed as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
    target.billMoneyTv = Utils.findRequiredViewAsType(source, R.id.bill_details_moneys_tv, "field 'billMoneyTv'", TextView.class);
    // The back layout is looked up only to attach the click listener; nothing is assigned on the
    // target.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so the fields below can still be cleared through
    // this local reference.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvBiaojihuankuan = null;
    target.tvHuankuan = null;
    target.llButton = null;
    target.tvEdit = null;
    target.ivLogo = null;
    target.tvLoanName = null;
    target.tvHuankuanRiqi = null;
    target.tvHuankuanZhouqi = null;
    target.tvJiekuanren = null;
    target.tvJiekuanZhouqi = null;
    target.tvJiekuanJine = null;
    target.tvHuankuanJine = null;
    target.tvBankCard = null;
    target.tvBillTixin = null;
    target.tvBeizhu = null;
    target.tvHuankuanQishu = null;
    target.tvRepayAmount = null;
    target.tvExpectRepayTime = null;
    target.viewLine = null;
    target.rl_detail = null;
    target.billMoneyTv = null;

    // Each listener is set to null before its reference is dropped, so a click arriving after
    // unbind cannot reach the activity.
    tvBiaojihuankuanView.setOnClickListener(null);
    tvBiaojihuankuanView = null;
    tvHuankuanView.setOnClickListener(null);
    tvHuankuanView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
  }
}
