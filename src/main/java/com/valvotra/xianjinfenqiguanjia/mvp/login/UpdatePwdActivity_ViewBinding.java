/*
 * Connects UpdatePwdActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id in source, casts it to the field's type and stores it on the
 * target; the back, countdown and next views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those three views are kept in fields of this binding so unbind can detach their
 * listeners after clearing every target field.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.CountDownButton;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackView;

  private View uppBtnCountdownView;

  private View tvNextView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView raises an error naming the field and method when the id is absent from
    // source, so a layout change that drops the view fails here.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.unified_head_back_layout, "field 'ivBack'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.unifiedTitles_tv = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedTitles_tv'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.uppPwdTv2 = Utils.findRequiredViewAsType(source, R.id.upp_pwd_tv2, "field 'uppPwdTv2'", TextView.class);
    target.uppEtPwd2 = Utils.findRequiredViewAsType(source, R.id.upp_et_pwd2, "field 'uppEtPwd2'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.uppPwdTv = Utils.findRequiredViewAsType(source, R.id.upp_pwd_tv, "field 'uppPwdTv'", TextView.class);
    target.uppEtPwd = Utils.findRequiredViewAsType(source, R.id.upp_et_pwd, "field 'uppEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upp_btn_countdown, "field 'uppBtnCountdown' and method 'onViewClicked'");
    target.uppBtnCountdown = Utils.castView(view, R.id.upp_btn_countdown, "field 'uppBtnCountdown'", CountDownButton.class);
    uppBtnCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs and then used to null each bound
    // field.
    T target = this.target;
    super.unbind();
    target.ivBack = null;
    target.unifiedTitles_tv = null;
    target.iv2 = null;
    target.uppPwdTv2 = null;
    target.uppEtPwd2 = null;
    target.iv1 = null;
    target.uppPwdTv = null;
    target.uppEtPwd = null;
    target.uppBtnCountdown = null;
    target.tvNext = null;

    // Listeners are detached and references dropped so the views no longer point back at the
    // activity through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    uppBtnCountdownView.setOnClickListener(null);
    uppBtnCountdownView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
