/*
 * Binds HistoryBillActivity's title, list and empty-state views from the inflated layout. Clicks
 * on the header back area go to the activity's click method through a debouncing listener. unbind
 * clears these fields and detaches the listener, so the activity keeps no view references.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class HistoryBillActivity_ViewBinding<T extends HistoryBillActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131231383;

  @UiThread
  public HistoryBillActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv'", RecyclerView.class);
    target.llNoBank = Utils.findRequiredViewAsType(source, R.id.ll_no_bank, "field 'llNoBank'", LinearLayout.class);
    View view;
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
    T target = this.target;

    super.unbind();

    target.titels = null;
    target.rv = null;
    target.llNoBank = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the unbound target.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
