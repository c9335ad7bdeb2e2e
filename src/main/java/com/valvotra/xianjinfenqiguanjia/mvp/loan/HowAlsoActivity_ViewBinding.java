/*
 * Binds HowAlsoActivity's views into its fields and routes clicks on the back layout to
 * onViewClicked. unbind later clears those fields and that listener. The constructor looks up each
 * id in the source view and fails at once if a view is missing or has the wrong type, so the
 * layout must contain all seven ids. The back layout's view is also kept in a field of this class
 * because unbind needs it to detach the listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class HowAlsoActivity_ViewBinding<T extends HowAlsoActivity> extends BaseActivity_ViewBinding<T> {
  private View howalsoHeadBackLayoutView;

  @UiThread
  public HowAlsoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string is what the lookup error names when the id is absent. castView then
    // checks that the same view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.howalso_head_back_layout, "field 'howalsoHeadBackLayout' and method 'onViewClicked'");
    target.howalsoHeadBackLayout = Utils.castView(view, R.id.howalso_head_back_layout, "field 'howalsoHeadBackLayout'", LinearLayout.class);
    howalsoHeadBackLayoutView = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.howalsoGxhkTv = Utils.findRequiredViewAsType(source, R.id.howalso_gxhk_tv, "field 'howalsoGxhkTv'", TextView.class);
    target.howalsoJinenumTv = Utils.findRequiredViewAsType(source, R.id.howalso_jinenum_tv, "field 'howalsoJinenumTv'", TextView.class);
    target.howalsoLiluTv = Utils.findRequiredViewAsType(source, R.id.howalso_lilu_tv, "field 'howalsoLiluTv'", TextView.class);
    target.howalsoLilvalTv = Utils.findRequiredViewAsType(source, R.id.howalso_lilval_tv, "field 'howalsoLilvalTv'", TextView.class);
    target.howalsoLixivalTv = Utils.findRequiredViewAsType(source, R.id.howalso_lixival_tv, "field 'howalsoLixivalTv'", TextView.class);
    target.howalsoRecyclerview = Utils.findRequiredViewAsType(source, R.id.howalso_recyclerview, "field 'howalsoRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() runs, so the field clearing below does not depend on
    // what the base unbind does with this.target.
    T target = this.target;
    super.unbind();

    target.howalsoHeadBackLayout = null;
    target.howalsoGxhkTv = null;
    target.howalsoJinenumTv = null;
    target.howalsoLiluTv = null;
    target.howalsoLilvalTv = null;
    target.howalsoLixivalTv = null;
    target.howalsoRecyclerview = null;

    howalsoHeadBackLayoutView.setOnClickListener(null);
    howalsoHeadBackLayoutView = null;
  }
}
