/*
 * Binds the LinearLayout with id mywebview_linlayout to CollectionWebActivity.myLineralayout after
 * the base binding, and clears that field on unbind.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class CollectionWebActivity_ViewBinding<T extends CollectionWebActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CollectionWebActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the view is missing or is not a LinearLayout.
    target.myLineralayout = Utils.findRequiredViewAsType(source, R.id.mywebview_linlayout, "field 'myLineralayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind() so the field can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.myLineralayout = null;
  }
}
