/*
 * Connects ProductClassActivity to its layout through ButterKnife. The constructor looks up each
 * required view in source and assigns it to the activity's field. It hooks the back, amount and
 * term layouts to the activity's onViewClicked through debounced listeners. The three clickable
 * views are also kept in private fields so unbind can detach their listeners after clearing the
 * activity's view fields. The constructor must run once on the UI thread before the activity
 * touches its views, and unbind must follow at most once.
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

public class ProductClassActivity_ViewBinding<T extends ProductClassActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ProductClassActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused holder: each findRequiredView result is assigned here inline, so the same view can be
    // both cast into the activity's field and given a listener.
    View view;
    // findRequiredView throws if the id is absent from source, and castView fails if the view is
    // not a LinearLayout; the description strings only feed those error messages.
    target.productClassHeadBackLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.product_class_head_back_layout, "field 'productClassHeadBackLayout' and method 'onViewClicked'"), R.id.product_class_head_back_layout, "field 'productClassHeadBackLayout'", LinearLayout.class);
    productClassHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productClassHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.product_class_head_title_tx, "field 'productClassHeadTitleTx'", TextView.class);
    target.productClassRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_class_recyclerview, "field 'productClassRecyclerview'", RecyclerView.class);
    target.moneyLinlayout = Utils.castView(view = Utils.findRequiredView(source, R.id.product_class_money_linerlayout, "field 'moneyLinlayout' and method 'onViewClicked'"), R.id.product_class_money_linerlayout, "field 'moneyLinlayout'", LinearLayout.class);
    moneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qixianLinlayout = Utils.castView(view = Utils.findRequiredView(source, R.id.product_class_qixian_linerlayout, "field 'qixianLinlayout' and method 'onViewClicked'"), R.id.product_class_qixian_linerlayout, "field 'qixianLinlayout'", LinearLayout.class);
    qixianLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.product_class_money_tv, "field 'moneyTv'", TextView.class);
    target.qixianTv = Utils.findRequiredViewAsType(source, R.id.product_class_qixian_tv, "field 'qixianTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the fields below can be cleared whatever the
    // base unbind does with this.target; a second unbind call would dereference the already-null
    // views.
    T target = (T) this.target;
    super.unbind();

    target.productClassHeadBackLayout = null;
    target.productClassHeadTitleTx = null;
    target.productClassRecyclerview = null;
    target.moneyLinlayout = null;
    target.qixianLinlayout = null;
    target.moneyTv = null;
    target.qixianTv = null;

    productClassHeadBackView.setOnClickListener(null);
    productClassHeadBackView = null;
    moneyLayoutView.setOnClickListener(null);
    moneyLayoutView = null;
    qixianLayoutView.setOnClickListener(null);
    qixianLayoutView = null;
  }

  private View productClassHeadBackView;
  private View moneyLayoutView;
  private View qixianLayoutView;
}
