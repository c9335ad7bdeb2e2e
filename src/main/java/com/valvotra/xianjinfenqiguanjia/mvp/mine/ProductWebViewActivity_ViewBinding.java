/*
 * Connects ProductWebViewActivity to its layout with ButterKnife. It looks up the container and
 * the title text into the activity's fields and routes debounced clicks on the shared back layout
 * to onViewClicked. The back view is held privately so unbind can remove its listener after
 * nulling the two fields.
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

public class ProductWebViewActivity_ViewBinding<T extends ProductWebViewActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ProductWebViewActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.myLineralayout = Utils.findRequiredViewAsType(source, R.id.mywebview_linlayout, "field 'myLineralayout'", LinearLayout.class);
    target.mytitles = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'mytitles'", TextView.class);
    // Only a listener is bound here, no field, so the view is kept in backView for unbind.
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
    T target = (T) this.target;
    super.unbind();

    target.myLineralayout = null;
    target.mytitles = null;

    backView.setOnClickListener(null);
    backView = null;
  }

  private View backView;
}
