/*
 * Connects LoanProgressActivity to its layout. Nine fields are looked up by id, and four of those
 * views also get a click listener that calls onViewClicked with the clicked view. Passing the view
 * lets the activity's single handler tell the four sources apart by id. Each clickable view is
 * also kept in a field of this class so unbind can remove its listener. unbind first clears the
 * activity's fields, then detaches and drops these four views. A missing id or a view of the wrong
 * type stops the constructor with an error.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class LoanProgressActivity_ViewBinding<T extends LoanProgressActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These four fields exist only so unbind can reach the clickable views. They point at the same
   * views as the matching activity fields.
   */
  private View loanProBackLayoutView;

  private View loanProUpdateTvView;

  private View loanProChangshiqitajiekTvView;

  private View loanProLijhuakuanTvView;

  @UiThread
  public LoanProgressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // For a view that is both a field and a click source, the view is found once, cast for the
    // field and then reused for the listener, so each id is looked up a single time.
    view = Utils.findRequiredView(source, R.id.loan_pro_back_layout, "field 'loanProBackLayout' and method 'onViewClicked'");
    target.loanProBackLayout = Utils.castView(view, R.id.loan_pro_back_layout, "field 'loanProBackLayout'", LinearLayout.class);
    loanProBackLayoutView = view;
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carditProHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.cardit_pro_head_title_tx, "field 'carditProHeadTitleTx'", TextView.class);
    target.loanProRecyclerview = Utils.findRequiredViewAsType(source, R.id.loan_pro_recyclerview, "field 'loanProRecyclerview'", RecyclerView.class);
    target.creditProTopRelayout = Utils.findRequiredViewAsType(source, R.id.credit_pro_top_relayout, "field 'creditProTopRelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.loan_pro_update_tv, "field 'loanProUpdateTv' and method 'onViewClicked'");
    target.loanProUpdateTv = Utils.castView(view, R.id.loan_pro_update_tv, "field 'loanProUpdateTv'", TextView.class);
    loanProUpdateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_pro_changshiqitajiek_tv, "field 'loanProChangshiqitajiekTv' and method 'onViewClicked'");
    target.loanProChangshiqitajiekTv = Utils.castView(view, R.id.loan_pro_changshiqitajiek_tv, "field 'loanProChangshiqitajiekTv'", TextView.class);
    loanProChangshiqitajiekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_pro_lijhuakuan_tv, "field 'loanProLijhuakuanTv' and method 'onViewClicked'");
    target.loanProLijhuakuanTv = Utils.castView(view, R.id.loan_pro_lijhuakuan_tv, "field 'loanProLijhuakuanTv'", TextView.class);
    loanProLijhuakuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creditProStatus1Layout = Utils.findRequiredViewAsType(source, R.id.credit_pro_status1_layout, "field 'creditProStatus1Layout'", LinearLayout.class);
    target.carditProBottomLayout = Utils.findRequiredViewAsType(source, R.id.cardit_pro_bottom_layout, "field 'carditProBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the nulling below still has the activity to work on.
    T target = this.target;
    super.unbind();

    target.loanProBackLayout = null;
    target.carditProHeadTitleTx = null;
    target.loanProRecyclerview = null;
    target.creditProTopRelayout = null;
    target.loanProUpdateTv = null;
    target.loanProChangshiqitajiekTv = null;
    target.loanProLijhuakuanTv = null;
    target.creditProStatus1Layout = null;
    target.carditProBottomLayout = null;

    // Listeners are removed before the references are dropped, since only these fields still point
    // at the clickable views.
    loanProBackLayoutView.setOnClickListener(null);
    loanProBackLayoutView = null;
    loanProUpdateTvView.setOnClickListener(null);
    loanProUpdateTvView = null;
    loanProChangshiqitajiekTvView.setOnClickListener(null);
    loanProChangshiqitajiekTvView = null;
    loanProLijhuakuanTvView.setOnClickListener(null);
    loanProLijhuakuanTvView = null;
  }
}
