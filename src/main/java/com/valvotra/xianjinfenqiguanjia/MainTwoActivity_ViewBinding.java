/*
 * Connects MainTwoActivity's fields to the views in its layout and sends clicks on the four tab
 * buttons to onViewClicked. The constructor looks up each required view, casts it and stores it on
 * the target. unbind later clears those fields and detaches the listeners, so the activity no
 * longer holds the views.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class MainTwoActivity_ViewBinding<T extends MainTwoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these four fields keeps one tab button, so unbind can remove its click listener.
   */
  private View view2131231060;

  private View view2131231061;

  private View view2131231063;

  private View view2131231062;

  @UiThread
  public MainTwoActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method, so the failure points at the mismatched binding.
    view = Utils.findRequiredView(source, R.id.main_tabbar_homepage, "field 'mainTabbarHomepage' and method 'onViewClicked'");
    target.mainTabbarHomepage = Utils.castView(view, R.id.main_tabbar_homepage, "field 'mainTabbarHomepage'", RadioButton.class);
    view2131231060 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_jizhang, "field 'mainTabbarJizhang' and method 'onViewClicked'");
    target.mainTabbarJizhang = Utils.castView(view, R.id.main_tabbar_jizhang, "field 'mainTabbarJizhang'", RadioButton.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_zixun, "field 'mainTabbarZixun' and method 'onViewClicked'");
    target.mainTabbarZixun = Utils.castView(view, R.id.main_tabbar_zixun, "field 'mainTabbarZixun'", RadioButton.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_mine, "field 'mainTabbarMine' and method 'onViewClicked'");
    target.mainTabbarMine = Utils.castView(view, R.id.main_tabbar_mine, "field 'mainTabbarMine'", RadioButton.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The outer layout and the fragment container are bound without click listeners.
    target.actMainTwoLayout = Utils.findRequiredViewAsType(source, R.id.act_main_two_layout, "field 'actMainTwoLayout'", LinearLayout.class);
    target.mainTwoFlBody = Utils.findRequiredViewAsType(source, R.id.main_two_fl_body, "field 'mainTwoFlBody'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local so it can still be cleared after super.unbind runs.
    T target = this.target;
    super.unbind();

    target.mainTabbarHomepage = null;
    target.mainTabbarJizhang = null;
    target.mainTabbarZixun = null;
    target.mainTabbarMine = null;
    target.actMainTwoLayout = null;
    target.mainTwoFlBody = null;

    // Each listener is removed before its field is nulled, so the buttons stop referring to the
    // activity.
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
