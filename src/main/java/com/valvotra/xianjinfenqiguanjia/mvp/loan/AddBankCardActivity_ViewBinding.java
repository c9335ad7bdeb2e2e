/*
 * Connects AddBankCardActivity's annotated fields to the views in source and routes taps on five
 * of them to the activity's onViewClicked. The constructor looks up each id once and assigns the
 * typed view to the target's field. For each clickable view it also keeps the view in a private
 * field and installs a DebouncingOnClickListener. unbind reverses this: it nulls every target
 * field, then clears the five listeners through the kept views. The constructor and unbind pair
 * one to one, since unbind reads fields that only the constructor sets and nulls them after use.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener; set in the constructor and null
   * after unbind.
   */
  private View view2131231383;

  private View view2131230780;

  private View view2131230783;

  private View view2131230785;

  private View view2131230779;

  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    // The base binding runs first with the same target and source, before any field of this
    // subclass is assigned.
    super(target, source);

    View view;
    // If the id is absent from source, findRequiredView throws IllegalStateException naming the
    // field and method from this text. castView then checks that the view is a LinearLayout before
    // the assignment.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only when no earlier
    // click is waiting for its posted re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call; a missing id or a
    // wrong view class throws IllegalStateException.
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.addbankcardNameEdit = Utils.findRequiredViewAsType(source, R.id.addbankcard_name_edit, "field 'addbankcardNameEdit'", EditText.class);
    target.addbankcardCardnumberEdit = Utils.findRequiredViewAsType(source, R.id.addbankcard_cardnumber_edit, "field 'addbankcardCardnumberEdit'", EditText.class);
    target.addbankcardBanknumberEdit = Utils.findRequiredViewAsType(source, R.id.addbankcard_banknumber_edit, "field 'addbankcardBanknumberEdit'", EditText.class);
    target.addbankcardPhoneEdit = Utils.findRequiredViewAsType(source, R.id.addbankcard_phone_edit, "field 'addbankcardPhoneEdit'", EditText.class);
    target.addbankcardCodeEdit = Utils.findRequiredViewAsType(source, R.id.addbankcard_code_edit, "field 'addbankcardCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addbankcard_login_btncode, "field 'addbankcardLoginBtncode' and method 'onViewClicked'");
    target.addbankcardLoginBtncode = Utils.castView(view, R.id.addbankcard_login_btncode, "field 'addbankcardLoginBtncode'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbankcard_tianjia_tv, "field 'addbankcardTianjiaTv' and method 'onViewClicked'");
    target.addbankcardTianjiaTv = Utils.castView(view, R.id.addbankcard_tianjia_tv, "field 'addbankcardTianjiaTv'", TextView.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbankcard_zhichi_tv, "field 'addbankcardZhichiTv' and method 'onViewClicked'");
    target.addbankcardZhichiTv = Utils.castView(view, R.id.addbankcard_zhichi_tv, "field 'addbankcardZhichiTv'", TextView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addbankcard_kefu_tv, "field 'addbankcardKefuTv' and method 'onViewClicked'");
    target.addbankcardKefuTv = Utils.castView(view, R.id.addbankcard_kefu_tv, "field 'addbankcardKefuTv'", TextView.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below still has it
    // even if the base class drops its own reference.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.addbankcardNameEdit = null;
    target.addbankcardCardnumberEdit = null;
    target.addbankcardBanknumberEdit = null;
    target.addbankcardPhoneEdit = null;
    target.addbankcardCodeEdit = null;
    target.addbankcardLoginBtncode = null;
    target.addbankcardTianjiaTv = null;
    target.addbankcardZhichiTv = null;
    target.addbankcardKefuTv = null;

    // Listeners are removed after the target fields are nulled. unbind is meant for one call:
    // these view fields end up null, so running the removal again would throw
    // NullPointerException.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
