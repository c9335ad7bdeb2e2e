/*
 * Connects the views of the set-password and security-code layout to the fields of
 * SetNewPwdActivity. Clicks on the next button and on the back layout go to the activity's
 * onViewClicked. The constructor fills ten fields with required views and keeps the two clickable
 * views in fields of its own, and unbind nulls the same fields and removes both listeners. Because
 * every lookup is required, a layout lacking any of these ids makes binding fail instead of
 * leaving a field null.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * 设置登录密码/安全码
 */
public class SetNewPwdActivity_ViewBinding<T extends SetNewPwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the next button so unbind can detach its listener.
   */
  private View view2131231349;

  /**
   * Keeps the back layout for the same reason; the activity has no field for it.
   */
  private View view2131231383;

  @UiThread
  public SetNewPwdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.setnewPwdPwdTv1 = Utils.findRequiredViewAsType(source, R.id.setnew_pwd_pwd_tv1, "field 'setnewPwdPwdTv1'", TextView.class);
    target.setNewPwdEdit = Utils.findRequiredViewAsType(source, R.id.set_new_pwd_edit, "field 'setNewPwdEdit'", EditText.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.setnewPwdPwdTv2 = Utils.findRequiredViewAsType(source, R.id.setnew_pwd_pwd_tv2, "field 'setnewPwdPwdTv2'", TextView.class);
    target.setNewPwdEdit2 = Utils.findRequiredViewAsType(source, R.id.set_new_pwd_edit2, "field 'setNewPwdEdit2'", EditText.class);
    target.rlSecurity = Utils.findRequiredViewAsType(source, R.id.rl_security, "field 'rlSecurity'", RelativeLayout.class);
    // tv_next is looked up once and serves both as the tvNext field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231349 = view;
    // Debouncing drops a repeat click that comes before the first is handled, so one submit is
    // sent per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlesTv = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titlesTv'", TextView.class);
    // The back layout is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'onViewClicked'");
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held locally before super.unbind so its fields can still be cleared after the
    // base class's unbind.
    T target = this.target;
    super.unbind();

    target.iv1 = null;
    target.setnewPwdPwdTv1 = null;
    target.setNewPwdEdit = null;
    target.rlLogin = null;
    target.iv2 = null;
    target.setnewPwdPwdTv2 = null;
    target.setNewPwdEdit2 = null;
    target.rlSecurity = null;
    target.tvNext = null;
    target.titlesTv = null;

    // Removing the listeners leaves the views without the anonymous listeners, which capture the
    // target.
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
  }
}
