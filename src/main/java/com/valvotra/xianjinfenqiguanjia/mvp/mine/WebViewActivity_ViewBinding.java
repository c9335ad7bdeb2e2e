/*
 * Binds WebViewActivity's views with ButterKnife. It finds the header back layout, the title and
 * the activityMyWebview layout, stores them on the activity's fields, and routes back taps to
 * onViewClicked. unbind reverses this by clearing the fields and the back layout's listener.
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

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view2131231383;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A view missing from the layout fails here with an exception naming the field and method,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.activityMyWebview = Utils.findRequiredViewAsType(source, R.id.activity_my_webview, "field 'activityMyWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target available for the nulling below, whatever super.unbind()
    // does to this.target.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.activityMyWebview = null;

    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
