/*
 * Binds the RecyclerView and the empty-state layout to the activity's fields and sends clicks on
 * the back header and the add-card button to target.click. Both clicks go through
 * DebouncingOnClickListener, which drops a click that arrives too soon after the previous one.
 * unbind detaches these listeners and clears the fields.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131230792;

  private View view2131230982;

  @UiThread
  public BankCardListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv'", RecyclerView.class);
    target.llNoBank = Utils.findRequiredViewAsType(source, R.id.ll_no_bank, "field 'llNoBank'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bank_card_unified_head_back_layout, "method 'click'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "method 'click'");
    view2131230982 = view;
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
    // The base unbind runs first; this class then nulls its own fields and listeners, so later
    // calls to target.click or to the views must allow for null.
    super.unbind();

    target.rv = null;
    target.llNoBank = null;

    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
  }
}
