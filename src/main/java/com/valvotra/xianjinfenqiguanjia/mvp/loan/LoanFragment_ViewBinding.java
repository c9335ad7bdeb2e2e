/*
 * Looks up LoanFragment's five view fields in the fragment's view and routes clicks on
 * loan_tomoney_linlayout to onViewClicked, and unbind clears them again. The clickable layout has
 * no field on the fragment, so its view is kept only here, where unbind uses it to remove the
 * listener. Any missing id or wrong view type makes the constructor fail.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;

public class LoanFragment_ViewBinding<T extends LoanFragment> extends BaseFragment_ViewBinding<T> {
  private View loanTomoneyLinlayoutView;

  @UiThread
  public LoanFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.loanTopNumberTx = Utils.findRequiredViewAsType(source, R.id.loan_top_number_tx, "field 'loanTopNumberTx'", TextView.class);
    target.myAdText = Utils.findRequiredViewAsType(source, R.id.loan_fragment_scrolltextview, "field 'myAdText'", ADTextView.class);
    target.loanTomoneyTx = Utils.findRequiredViewAsType(source, R.id.loan_tomoney_tx, "field 'loanTomoneyTx'", TextView.class);
    target.loanHomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.loan_home_recyclerview, "field 'loanHomeRecyclerview'", RecyclerView.class);
    target.loanBanner = Utils.findRequiredViewAsType(source, R.id.loan_banner, "field 'loanBanner'", Banner.class);
    // Looked up only as a click source, so no cast is needed and the text names just the method.
    view = Utils.findRequiredView(source, R.id.loan_tomoney_linlayout, "method 'onViewClicked'");
    loanTomoneyLinlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fragment's fields can still be cleared whatever the base
    // class does with this.target.
    T target = this.target;
    super.unbind();

    target.loanTopNumberTx = null;
    target.myAdText = null;
    target.loanTomoneyTx = null;
    target.loanHomeRecyclerview = null;
    target.loanBanner = null;

    loanTomoneyLinlayoutView.setOnClickListener(null);
    loanTomoneyLinlayoutView = null;
  }
}
