/*
 * Attaches TallyFragment's @BindView fields to the inflated fragment view and wires its @OnClick
 * method. Every field is looked up by id and cast, and the two click ids get debouncing listeners
 * that call click(View), which then switches on the id. The ids and types here must match the
 * fragment's annotations, because a missing id or a wrong view type throws during binding.
 * unbind() nulls the eight fields and detaches both listeners. After that, the fragment's null
 * checks on tallyLoanAmountTv and tallyEmptyLayout stop late callbacks from touching views.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_ViewBinding;

/**
 * Binds TallyFragment's header, list and empty-state views; clicks on tally_add_layout (also a
 * field) and tally_msg_layout (no field) go to click(View).
 */
public class TallyFragment_ViewBinding<T extends TallyFragment> extends BaseFragment_ViewBinding<T> {
  private View tallyAddLayoutView;

  private View tallyMsgLayoutView;

  @UiThread
  public TallyFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tallyMsgCountTv = Utils.findRequiredViewAsType(source, R.id.tally_msg_count_tv, "field 'tallyMsgCountTv'", TextView.class);
    target.tallyLoanAmountTv = Utils.findRequiredViewAsType(source, R.id.tally_loan_amount_tv, "field 'tallyLoanAmountTv'", TextView.class);
    target.tallyRepaymentAmountTv = Utils.findRequiredViewAsType(source, R.id.tally_repayment_amount_tv, "field 'tallyRepaymentAmountTv'", TextView.class);
    target.tallyBanner = Utils.findRequiredViewAsType(source, R.id.tally_banner, "field 'tallyBanner'", Banner.class);
    // tally_add_layout is found once and serves both as the field whose visibility setPageInfo
    // toggles and as a click source.
    view = Utils.findRequiredView(source, R.id.tally_add_layout, "field 'tallyAddLayout' and method 'click'");
    target.tallyAddLayout = Utils.castView(view, R.id.tally_add_layout, "field 'tallyAddLayout'", LinearLayout.class);
    tallyAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tallySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.tally_swipe_refresh, "field 'tallySwipeRefresh'", SwipeRefreshLayout.class);
    target.tallyRecyclerview = Utils.findRequiredViewAsType(source, R.id.tally_recyclerview, "field 'tallyRecyclerview'", RecyclerView.class);
    target.tallyEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tally_empty_layout, "field 'tallyEmptyLayout'", LinearLayout.class);
    // The message entry is only clickable; the unread count it shows is the separate
    // tallyMsgCountTv field.
    view = Utils.findRequiredView(source, R.id.tally_msg_layout, "method 'click'");
    tallyMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before the base unbinds and then used to clear the fields. The listener
    // views are cleared too, because each anonymous listener holds the target.
    T target = this.target;
    super.unbind();

    target.tallyMsgCountTv = null;
    target.tallyLoanAmountTv = null;
    target.tallyRepaymentAmountTv = null;
    target.tallyBanner = null;
    target.tallyAddLayout = null;
    target.tallySwipeRefresh = null;
    target.tallyRecyclerview = null;
    target.tallyEmptyLayout = null;

    tallyAddLayoutView.setOnClickListener(null);
    tallyAddLayoutView = null;
    tallyMsgLayoutView.setOnClickListener(null);
    tallyMsgLayoutView = null;
  }
}
