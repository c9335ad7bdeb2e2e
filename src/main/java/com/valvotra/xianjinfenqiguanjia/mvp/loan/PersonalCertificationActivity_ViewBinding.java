/*
 * Connects PersonalCertificationActivity's fields to views inside a source view, and routes clicks
 * on four of those views to the activity's onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's widget type. It keeps the four clickable views in private
 * fields and gives each one a debouncing click listener. unbind must run after the constructor; it
 * clears the activity's six fields and removes the four listeners, so the views stop referring to
 * the activity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class PersonalCertificationActivity_ViewBinding<T extends PersonalCertificationActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener from the back layout; the other three private
   * views do the same job for the two relative layouts and the button.
   */
  private View view2131231118;

  private View view2131231120;

  private View view2131231121;

  private View view2131231119;

  @UiThread
  public PersonalCertificationActivity_ViewBinding(final T target, View source) {
    // The superclass binds its own fields first, before the subclass fields below.
    super(target, source);

    View view;
    // findRequiredView throws if source has no view with this id, and puts this description in the
    // error message, so a layout without the view fails at bind time rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.pel_cari_head_back_layout, "field 'pelCariHeadBackLayout' and method 'onViewClicked'");
    target.pelCariHeadBackLayout = Utils.castView(view, R.id.pel_cari_head_back_layout, "field 'pelCariHeadBackLayout'", LinearLayout.class);
    view2131231118 = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // id; the debouncing listener drops a repeat click that arrives before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image views get no listener, so a single typed lookup is enough.
    target.personalCerificationLxrImg = Utils.findRequiredViewAsType(source, R.id.personal_cerification_lxr_img, "field 'personalCerificationLxrImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_cerfica_jjlxr_relayout, "field 'personalCerficaJjlxrRelayout' and method 'onViewClicked'");
    target.personalCerficaJjlxrRelayout = Utils.castView(view, R.id.personal_cerfica_jjlxr_relayout, "field 'personalCerficaJjlxrRelayout'", RelativeLayout.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalCerificationSjyyImg = Utils.findRequiredViewAsType(source, R.id.personal_cerification_sjyy_img, "field 'personalCerificationSjyyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_cerfica_sjyys_relayout, "field 'personalCerficaSjyysRelayout' and method 'onViewClicked'");
    target.personalCerficaSjyysRelayout = Utils.castView(view, R.id.personal_cerfica_sjyys_relayout, "field 'personalCerficaSjyysRelayout'", RelativeLayout.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_cerfica_chakaned_btn, "field 'personalCerficaChakanedBtn' and method 'onViewClicked'");
    target.personalCerficaChakanedBtn = Utils.castView(view, R.id.personal_cerfica_chakaned_btn, "field 'personalCerficaChakanedBtn'", Button.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the clearing below still works whatever the
    // superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.pelCariHeadBackLayout = null;
    target.personalCerificationLxrImg = null;
    target.personalCerficaJjlxrRelayout = null;
    target.personalCerificationSjyyImg = null;
    target.personalCerficaSjyysRelayout = null;
    target.personalCerficaChakanedBtn = null;

    // Removing each listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
