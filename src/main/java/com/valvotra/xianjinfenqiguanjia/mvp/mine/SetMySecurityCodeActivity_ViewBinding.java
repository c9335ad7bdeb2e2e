/*
 * Wires the security-code screen's views into a SetMySecurityCodeActivity and sends its clicks
 * there. The constructor looks up five required views in the source layout and assigns each to a
 * field of the target. It also hooks the back layout and the next text to the target's
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the target's view
 * fields and detaching both listeners, so it relies on the constructor having completed.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.XNumberKeyboardView;

public class SetMySecurityCodeActivity_ViewBinding<T extends SetMySecurityCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the back layout so unbind can remove its click listener; it is cleared there.
   */
  private View view2131231383;

  /**
   * Holds the next text, found a second time for its click, so unbind can detach that listener
   * too.
   */
  private View view2131231240;

  @UiThread
  public SetMySecurityCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id used here must exist in the screen's layout.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.setsecCodePhoneTv = Utils.findRequiredViewAsType(source, R.id.my_setsec_code_phone_tv, "field 'setsecCodePhoneTv'", TextView.class);
    target.setsecCodeNextTv = Utils.findRequiredViewAsType(source, R.id.my_setsec_code_next_tv, "field 'setsecCodeNextTv'", TextView.class);
    target.setSecurityViewKeyboard = Utils.findRequiredViewAsType(source, R.id.my_set_security_view_keyboard, "field 'setSecurityViewKeyboard'", XNumberKeyboardView.class);
    // The same view as setsecCodeNextTv, found again for its click ("next" submits).
    view = Utils.findRequiredView(source, R.id.my_setsec_code_next_tv, "method 'onViewClicked'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.setsecCodePhoneTv = null;
    target.setsecCodeNextTv = null;
    target.setSecurityViewKeyboard = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the target.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
  }
}
