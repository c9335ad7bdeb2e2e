/*
 * Connects ManageNoticeActivity's fields and its back click to views found in the given source
 * view, and undoes this in unbind. The constructor requires each view to exist with the expected
 * type. It keeps the back view in view2131231383 so unbind can remove its click listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class ManageNoticeActivity_ViewBinding<T extends ManageNoticeActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131231383;

  @UiThread
  public ManageNoticeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
    view2131231383 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;
    super.unbind();

    // After unbind these fields are null, so any later code that touches toggleButton or titels
    // gets a NullPointerException.
    target.toggleButton = null;
    target.titels = null;

    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
