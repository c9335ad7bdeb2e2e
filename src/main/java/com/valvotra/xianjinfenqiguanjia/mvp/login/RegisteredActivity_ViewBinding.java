/*
 * Connects RegisteredActivity's layout to its fields and clicks. The constructor finds each
 * required view in source by id and stores it in the matching target field. It gives the five
 * clickable views a debouncing listener that forwards to target.onViewClicked(View). Those five
 * views are also kept in private fields so unbind can detach their listeners and drop every
 * reference; after unbind the target's view fields are null and must not be used.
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

public class RegisteredActivity_ViewBinding<T extends RegisteredActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can reach the views that received click listeners; the four fields below
   * serve the same purpose.
   */
  private View phoneChaImgView;
  private View btnCodeView;
  private View btnNextView;
  private View yyouzhanghaoTvView;
  private View xieyiTvView;

  @UiThread
  public RegisteredActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.registerTopLogoImg = Utils.findRequiredViewAsType(source, R.id.register_top_logo_img, "field 'registerTopLogoImg'", ImageView.class);
    target.registerMimadegnluPhoneEdit2 = Utils.findRequiredViewAsType(source, R.id.register_mimadegnlu_phone_edit2, "field 'registerMimadegnluPhoneEdit2'", EditText.class);
    // Looked up as a plain View first, so the same object can be cast into the field and can also
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.register_phone_cha_img, "field 'registerPhoneChaImg' and method 'onViewClicked'");
    target.registerPhoneChaImg = Utils.castView(view, R.id.register_phone_cha_img, "field 'registerPhoneChaImg'", ImageView.class);
    phoneChaImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerMimadegnluPwdEdit2 = Utils.findRequiredViewAsType(source, R.id.register_mimadegnlu_pwd_edit2, "field 'registerMimadegnluPwdEdit2'", EditText.class);
    // The local view variable is reused for each clickable view, and each view is copied into its
    // own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.register_code_btncode, "field 'registerCodeBtncode' and method 'onViewClicked'");
    target.registerCodeBtncode = Utils.castView(view, R.id.register_code_btncode, "field 'registerCodeBtncode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_next, "field 'registerBtnNext' and method 'onViewClicked'");
    target.registerBtnNext = Utils.castView(view, R.id.register_btn_next, "field 'registerBtnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_yyouzhanghao_tv, "field 'registerYyouzhanghaoTv' and method 'onViewClicked'");
    target.registerYyouzhanghaoTv = Utils.castView(view, R.id.register_yyouzhanghao_tv, "field 'registerYyouzhanghaoTv'", TextView.class);
    yyouzhanghaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bottom_xieyi_tv, "field 'registerBottomXieyiTv' and method 'onViewClicked'");
    target.registerBottomXieyiTv = Utils.castView(view, R.id.register_bottom_xieyi_tv, "field 'registerBottomXieyiTv'", TextView.class);
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom layout is only bound and gets no listener, so unbind has no listener to remove
    // for it.
    target.registerBottomLinlayouot2 = Utils.findRequiredViewAsType(source, R.id.register_bottom_linlayouot2, "field 'registerBottomLinlayouot2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the nulling below works on the same
    // object whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.registerTopLogoImg = null;
    target.registerMimadegnluPhoneEdit2 = null;
    target.registerPhoneChaImg = null;
    target.registerMimadegnluPwdEdit2 = null;
    target.registerCodeBtncode = null;
    target.registerBtnNext = null;
    target.registerYyouzhanghaoTv = null;
    target.registerBottomXieyiTv = null;
    target.registerBottomLinlayouot2 = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity after unbind.
    phoneChaImgView.setOnClickListener(null);
    phoneChaImgView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    yyouzhanghaoTvView.setOnClickListener(null);
    yyouzhanghaoTvView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
  }
}
