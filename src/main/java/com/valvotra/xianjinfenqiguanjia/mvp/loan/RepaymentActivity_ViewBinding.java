/*
 * Binds RepaymentActivity's ten annotated fields to views inside a source view, and forwards
 * clicks on the back layout, the bank-selection row and the confirm text to onViewClicked. The
 * constructor resolves each id with a required lookup and a cast, and keeps the three clickable
 * views in private fields. unbind later clears all ten activity fields and removes those three
 * listeners.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class RepaymentActivity_ViewBinding<T extends RepaymentActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three private views are held only so unbind can reach the listeners it must clear; the
   * activity never sees them.
   */
  private View view2131231383;

  private View view2131231171;

  private View view2131231170;

  @UiThread
  public RepaymentActivity_ViewBinding(final T target, View source) {
    // The superclass binds its own fields before the ten fields below.
    super(target, source);

    View view;
    // Clickable views use findRequiredView and castView as two separate steps, because the plain
    // View is also needed for setOnClickListener. The description names both the field and the
    // handler, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need only findRequiredViewAsType, which does the lookup and the
    // cast together and throws if the view is missing or has another type.
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.repaymentYinhangLogoIm = Utils.findRequiredViewAsType(source, R.id.repayment_yinhang_logo_im, "field 'repaymentYinhangLogoIm'", ImageView.class);
    target.repaymentYinhangZhanghuTv = Utils.findRequiredViewAsType(source, R.id.repayment_yinhang_zhanghu_tv, "field 'repaymentYinhangZhanghuTv'", TextView.class);
    target.repaymentYinhangBankTv = Utils.findRequiredViewAsType(source, R.id.repayment_yinhang_bank_tv, "field 'repaymentYinhangBankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repayment_xuanzeyh_layout, "field 'repaymentXuanzeyhLayout' and method 'onViewClicked'");
    target.repaymentXuanzeyhLayout = Utils.castView(view, R.id.repayment_xuanzeyh_layout, "field 'repaymentXuanzeyhLayout'", LinearLayout.class);
    view2131231171 = view;
    // Same handler as the back layout; onViewClicked tells the two apart by id, and the debouncing
    // listener drops a repeat click that comes in before the first is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.repaymentYinghangRight2 = Utils.findRequiredViewAsType(source, R.id.repayment_yinghang_right2, "field 'repaymentYinghangRight2'", ImageView.class);
    target.repaymentYinhangWeihaoTv = Utils.findRequiredViewAsType(source, R.id.repayment_yinhang_weihao_tv, "field 'repaymentYinhangWeihaoTv'", TextView.class);
    target.repaymentJieduoshaoEdit = Utils.findRequiredViewAsType(source, R.id.repayment_jieduoshao_edit, "field 'repaymentJieduoshaoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repayment_querenjiekuan_tv, "field 'repaymentQuerenjiekuanTv' and method 'onViewClicked'");
    target.repaymentQuerenjiekuanTv = Utils.castView(view, R.id.repayment_querenjiekuan_tv, "field 'repaymentQuerenjiekuanTv'", TextView.class);
    view2131231170 = view;
    // The confirm text gets a listener like the other two, so its clicks also reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the field clearing below does not depend on
    // what the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.repaymentYinhangLogoIm = null;
    target.repaymentYinhangZhanghuTv = null;
    target.repaymentYinhangBankTv = null;
    target.repaymentXuanzeyhLayout = null;
    target.repaymentYinghangRight2 = null;
    target.repaymentYinhangWeihaoTv = null;
    target.repaymentJieduoshaoEdit = null;
    target.repaymentQuerenjiekuanTv = null;

    // These views are used without a null check and set to null right after, so unbind assumes the
    // constructor finished and is called only once.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}
