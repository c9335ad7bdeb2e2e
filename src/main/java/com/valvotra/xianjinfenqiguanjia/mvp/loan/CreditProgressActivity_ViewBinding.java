/*
 * Binds the credit progress screen's twelve views to fields of a CreditProgressActivity and
 * forwards clicks on five of them to its onViewClicked method. The constructor looks up views in
 * layout order. Views that only need a field use a single find-and-cast call. Each clickable view
 * is found, cast, stored in one of the private fields below and given a debouncing listener.
 * unbind nulls the activity's fields and then, using those private fields, removes the five
 * listeners. That step needs the constructor to have finished, and unbind to run only once.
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

public class CreditProgressActivity_ViewBinding<T extends CreditProgressActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Raw view references kept only for unbind. The activity's fields are cleared first, so these
   * are the only remaining handles on the clickable views.
   */
  private View carditProHeadBackLayoutView;

  private View creditProUpdateTvView;

  private View creditProSenpiokTvView;

  private View creditProSenpierrorTv1View;

  private View creditProSenpierrorTv2View;

  /**
   * Each required lookup fails with an error naming the quoted field and method if the id is
   * missing or has the wrong type. Any layout used with this activity must contain all twelve ids.
   */
  @UiThread
  public CreditProgressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Clickable views use findRequiredView followed by castView rather than one call, because the
    // uncast view must be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.cardit_pro_head_back_layout, "field 'carditProHeadBackLayout' and method 'onViewClicked'");
    target.carditProHeadBackLayout = Utils.castView(view, R.id.cardit_pro_head_back_layout, "field 'carditProHeadBackLayout'", LinearLayout.class);
    carditProHeadBackLayoutView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks. A
    // fast double tap on the back header therefore calls onViewClicked once. The clicked view is
    // passed through so the handler can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views, such as the title and the list, get no listener and no private field.
    // unbind only has to null the activity's field for them.
    target.carditProHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.cardit_pro_head_title_tx, "field 'carditProHeadTitleTx'", TextView.class);
    target.creditProRecyclerview = Utils.findRequiredViewAsType(source, R.id.credit_pro_recyclerview, "field 'creditProRecyclerview'", RecyclerView.class);
    target.creditProTopRelayout = Utils.findRequiredViewAsType(source, R.id.credit_pro_top_relayout, "field 'creditProTopRelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.credit_pro_update_tv, "field 'creditProUpdateTv' and method 'onViewClicked'");
    target.creditProUpdateTv = Utils.castView(view, R.id.credit_pro_update_tv, "field 'creditProUpdateTv'", TextView.class);
    creditProUpdateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creditProStatus1Layout = Utils.findRequiredViewAsType(source, R.id.credit_pro_status1_layout, "field 'creditProStatus1Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.credit_pro_senpiok_tv, "field 'creditProSenpiokTv' and method 'onViewClicked'");
    target.creditProSenpiokTv = Utils.castView(view, R.id.credit_pro_senpiok_tv, "field 'creditProSenpiokTv'", TextView.class);
    creditProSenpiokTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creditProStatus2Layout = Utils.findRequiredViewAsType(source, R.id.credit_pro_status2_layout, "field 'creditProStatus2Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.credit_pro_senpierror_tv1, "field 'creditProSenpierrorTv1' and method 'onViewClicked'");
    target.creditProSenpierrorTv1 = Utils.castView(view, R.id.credit_pro_senpierror_tv1, "field 'creditProSenpierrorTv1'", TextView.class);
    creditProSenpierrorTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_pro_senpierror_tv2, "field 'creditProSenpierrorTv2' and method 'onViewClicked'");
    target.creditProSenpierrorTv2 = Utils.castView(view, R.id.credit_pro_senpierror_tv2, "field 'creditProSenpierrorTv2'", TextView.class);
    creditProSenpierrorTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.creditProStatus3Layout = Utils.findRequiredViewAsType(source, R.id.credit_pro_status3_layout, "field 'creditProStatus3Layout'", LinearLayout.class);
    target.carditProBottomLayout = Utils.findRequiredViewAsType(source, R.id.cardit_pro_bottom_layout, "field 'carditProBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(). The nulling below then still has the
    // activity even if the base class drops its own reference.
    T target = this.target;
    super.unbind();

    // Dropping the activity's view references lets the view tree be freed while the activity
    // object lives on.
    target.carditProHeadBackLayout = null;
    target.carditProHeadTitleTx = null;
    target.creditProRecyclerview = null;
    target.creditProTopRelayout = null;
    target.creditProUpdateTv = null;
    target.creditProStatus1Layout = null;
    target.creditProSenpiokTv = null;
    target.creditProStatus2Layout = null;
    target.creditProSenpierrorTv1 = null;
    target.creditProSenpierrorTv2 = null;
    target.creditProStatus3Layout = null;
    target.carditProBottomLayout = null;

    // The views keep their anonymous listeners, and those listeners capture the activity. Each
    // listener is detached before its view reference is dropped.
    carditProHeadBackLayoutView.setOnClickListener(null);
    carditProHeadBackLayoutView = null;
    creditProUpdateTvView.setOnClickListener(null);
    creditProUpdateTvView = null;
    creditProSenpiokTvView.setOnClickListener(null);
    creditProSenpiokTvView = null;
    creditProSenpierrorTv1View.setOnClickListener(null);
    creditProSenpierrorTv1View = null;
    creditProSenpierrorTv2View.setOnClickListener(null);
    creditProSenpierrorTv2View = null;
  }
}
