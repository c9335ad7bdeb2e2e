/*
 * Binds SetSecurityCodeActivity's five annotated fields to views inside a source view, and sends
 * clicks on the back layout and the next text to onViewClicked. The keyboard and the two plain
 * text views are looked up without listeners. The six digit boxes are not bound here, because the
 * activity finds them itself. unbind clears the five fields and removes the two listeners.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.XNumberKeyboardView;

public class SetSecurityCodeActivity_ViewBinding<T extends SetSecurityCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can remove the back layout's listener; the private field below does the same
   * for the next text.
   */
  private View view2131231383;

  private View view2131231240;

  @UiThread
  public SetSecurityCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    // The debouncing listener drops a repeat tap that comes in before the previous one is
    // dispatched, so one quick double tap does not close the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.setsecCodePhoneTv = Utils.findRequiredViewAsType(source, R.id.setsec_code_phone_tv, "field 'setsecCodePhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setsec_code_next_tv, "field 'setsecCodeNextTv' and method 'onViewClicked'");
    target.setsecCodeNextTv = Utils.castView(view, R.id.setsec_code_next_tv, "field 'setsecCodeNextTv'", TextView.class);
    view2131231240 = view;
    // The same handler as the back layout; onViewClicked sends this id to submitNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with the custom keyboard type, so a layout that uses a different view class at this id
    // fails the cast at bind time.
    target.setSecurityViewKeyboard = Utils.findRequiredViewAsType(source, R.id.set_security_view_keyboard, "field 'setSecurityViewKeyboard'", XNumberKeyboardView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the clearing below works whatever the
    // superclass does with its reference.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.setsecCodePhoneTv = null;
    target.setsecCodeNextTv = null;
    target.setSecurityViewKeyboard = null;

    // Both views are used without a null check and then set to null, so unbind must run once and
    // only after the constructor has finished.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
  }
}
