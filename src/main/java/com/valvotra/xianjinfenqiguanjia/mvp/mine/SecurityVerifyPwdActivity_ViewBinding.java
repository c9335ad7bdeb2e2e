/*
 * Wires SecurityVerifyPwdActivity to its layout with ButterKnife. The password field, its label
 * and the title go into the activity's fields. The back, next and forgot-password views all send
 * debounced clicks to the single click method, which tells them apart by id. Each of the three
 * clickable views is kept privately so unbind can detach its listener once the fields are cleared.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class SecurityVerifyPwdActivity_ViewBinding<T extends SecurityVerifyPwdActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public SecurityVerifyPwdActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each lookup; the view is copied to its own field before the next lookup
    // overwrites it.
    View view;
    target.myEdidPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'myEdidPwd'", EditText.class);
    target.myPwdTv = Utils.findRequiredViewAsType(source, R.id.serurity_verify_pwd_tv, "field 'myPwdTv'", TextView.class);
    target.unifiedHeadTitle = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'click'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be cleared; calling unbind twice would
    // hit the nulled views.
    T target = (T) this.target;
    super.unbind();

    target.myEdidPwd = null;
    target.myPwdTv = null;
    target.unifiedHeadTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }

  private View backView;
  private View nextView;
  private View forgetPwdView;
}
