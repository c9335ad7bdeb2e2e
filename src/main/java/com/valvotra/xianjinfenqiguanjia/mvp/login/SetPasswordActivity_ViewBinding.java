/*
 * Binds SetPasswordActivity's two password fields and its confirm button by id, and forwards
 * debounced clicks on the button to the no-argument onViewClicked(). unbind clears the three
 * fields and removes that listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the confirm button's listener.
   */
  private View okTvView;

  @UiThread
  public SetPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.setpwdPwdEdit1 = Utils.findRequiredViewAsType(source, R.id.setpwd_pwd_edit1, "field 'setpwdPwdEdit1'", EditText.class);
    target.setpwdPwdEdit2 = Utils.findRequiredViewAsType(source, R.id.setpwd_pwd_edit2, "field 'setpwdPwdEdit2'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.setpwd_ok_tv, "field 'setpwdOkTv' and method 'onViewClicked'");
    target.setpwdOkTv = Utils.castView(view, R.id.setpwd_ok_tv, "field 'setpwdOkTv'", TextView.class);
    okTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.setpwdPwdEdit1 = null;
    target.setpwdPwdEdit2 = null;
    target.setpwdOkTv = null;

    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
