/*
 * Binds the confirm-borrow screen's views to fields of a ConfirmBorrowActivity and sends clicks on
 * three of them to its onViewClicked method. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it to the activity. For each clickable
 * view it also keeps the view in a private field, so unbind can detach the listener later. unbind
 * clears the activity's fields first and then the listeners; a second call would reach view fields
 * that are already null.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class ConfirmBorrowActivity_ViewBinding<T extends ConfirmBorrowActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared before this
   * one is used.
   */
  private View confirmBorrowBackLayoutView;

  private View confirmBorrowQurenTvView;

  private View confirmBorrowXieyiView;

  /**
   * Each required lookup fails with an error naming the quoted field if the id is missing from the
   * source view or the view has another type, so the layout must contain all ten ids.
   */
  @UiThread
  public ConfirmBorrowActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_borrow_back_layout, "field 'confirmBorrowBackLayout' and method 'onViewClicked'");
    target.confirmBorrowBackLayout = Utils.castView(view, R.id.confirm_borrow_back_layout, "field 'confirmBorrowBackLayout'", LinearLayout.class);
    confirmBorrowBackLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once; the clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which finds and casts in one call;
    // only clickable views need the two-step lookup so the raw view can be kept.
    target.confirmBorrowJinerTv = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_jiner_tv, "field 'confirmBorrowJinerTv'", TextView.class);
    target.confirmBorrowQixianTv = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_qixian_tv, "field 'confirmBorrowQixianTv'", TextView.class);
    target.confirmBorrowHkqsTv = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_hkqs_tv, "field 'confirmBorrowHkqsTv'", TextView.class);
    target.confirmBorrowMqyhTv = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_mqyh_tv, "field 'confirmBorrowMqyhTv'", TextView.class);
    target.confirmBorrowHkrqTv = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_hkrq_tv, "field 'confirmBorrowHkrqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_borrow_quren_tv, "field 'confirmBorrowQurenTv' and method 'onViewClicked'");
    target.confirmBorrowQurenTv = Utils.castView(view, R.id.confirm_borrow_quren_tv, "field 'confirmBorrowQurenTv'", TextView.class);
    confirmBorrowQurenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmBorrowCheckbox = Utils.findRequiredViewAsType(source, R.id.confirm_borrow_checkbox, "field 'confirmBorrowCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_borrow_xieyi, "field 'confirmBorrowXieyi' and method 'onViewClicked'");
    target.confirmBorrowXieyi = Utils.castView(view, R.id.confirm_borrow_xieyi, "field 'confirmBorrowXieyi'", TextView.class);
    confirmBorrowXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.confirmProBottomLayout = Utils.findRequiredViewAsType(source, R.id.confirm_pro_bottom_layout, "field 'confirmProBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the fields below can still be cleared even if
    // the base class drops its own reference.
    T target = this.target;
    super.unbind();

    target.confirmBorrowBackLayout = null;
    target.confirmBorrowJinerTv = null;
    target.confirmBorrowQixianTv = null;
    target.confirmBorrowHkqsTv = null;
    target.confirmBorrowMqyhTv = null;
    target.confirmBorrowHkrqTv = null;
    target.confirmBorrowQurenTv = null;
    target.confirmBorrowCheckbox = null;
    target.confirmBorrowXieyi = null;
    target.confirmProBottomLayout = null;

    // The views hold the anonymous listeners, which capture the activity, so listeners are removed
    // as well as the references.
    confirmBorrowBackLayoutView.setOnClickListener(null);
    confirmBorrowBackLayoutView = null;
    confirmBorrowQurenTvView.setOnClickListener(null);
    confirmBorrowQurenTvView = null;
    confirmBorrowXieyiView.setOnClickListener(null);
    confirmBorrowXieyiView = null;
  }
}
