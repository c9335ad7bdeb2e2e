/*
 * Binds XieyiWebViewActivity's container and title fields to views in source and routes taps on
 * the header back area to onViewClicked. Only the back view is kept, because it alone carries a
 * listener that unbind must remove.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class XieyiWebViewActivity_ViewBinding<T extends XieyiWebViewActivity> extends BaseActivity_ViewBinding<T> {
  private View backView;

  @UiThread
  public XieyiWebViewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.myLineralayout = Utils.findRequiredViewAsType(source, R.id.mywebview_linlayout, "field 'myLineralayout'", LinearLayout.class);
    target.mytitles = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'mytitles'", TextView.class);
    // The back area is looked up only for its click; no field is assigned, so the message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.myLineralayout = null;
    target.mytitles = null;

    // Detaching the listener ends its reference to the target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
