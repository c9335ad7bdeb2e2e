/*
 * Connects LoginActivity's annotated fields to the views found in source, and sends clicks on nine
 * of those views to onViewClicked. The constructor finds each view by id, casts it to the field's
 * declared type and assigns it to the target. Each clickable view is also kept in a private field
 * of this class, so that unbind can detach its listener. unbind undoes both steps: it nulls the
 * target's fields, then removes the listeners and drops the kept views.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * The type parameter lets any subclass of LoginActivity be bound; the superclass binding is built
 * first and is unbound alongside this one.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These nine views are kept only so that unbind can remove their click listeners; each refers to
   * the same view as the matching target field.
   */
  private View productLoginRadiobutton1View;
  private View productLoginRadiobutton2View;
  private View loginPhoneChaImgView;
  private View loginPhoneChaImg2View;
  private View loginCodeBtncodeView;
  private View loginBtnDengluView;
  private View loginBtnZhuceView;
  private View loginBtnWangjimimaView;
  private View loginBottomLinlayouotView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    // super runs first, so the base bindings are in place before this class adds its own.
    super(target, source);

    // findRequiredViewAsType finds the id in source and casts the view; the quoted description
    // appears in the exception Butter Knife throws if the view is missing or of the wrong type.
    target.loginTopLogoImg = Utils.findRequiredViewAsType(source, R.id.login_top_logo_img, "field 'loginTopLogoImg'", ImageView.class);
    View view;
    // Clickable views are found untyped and then cast, because the same View is also stored for
    // removing the listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.product_login_radiobutton1, "field 'productLoginRadiobutton1' and method 'onViewClicked'");
    target.productLoginRadiobutton1 = Utils.castView(view, R.id.product_login_radiobutton1, "field 'productLoginRadiobutton1'", RadioButton.class);
    productLoginRadiobutton1View = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_login_radiobutton2, "field 'productLoginRadiobutton2' and method 'onViewClicked'");
    target.productLoginRadiobutton2 = Utils.castView(view, R.id.product_login_radiobutton2, "field 'productLoginRadiobutton2'", RadioButton.class);
    productLoginRadiobutton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only the typed lookup and keep no extra reference here.
    target.loginMimadegnluPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_mimadegnlu_phone_edit, "field 'loginMimadegnluPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_cha_img, "field 'loginPhoneChaImg' and method 'onViewClicked'");
    target.loginPhoneChaImg = Utils.castView(view, R.id.login_phone_cha_img, "field 'loginPhoneChaImg'", ImageView.class);
    loginPhoneChaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginMimadegnluPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_mimadegnlu_pwd_edit, "field 'loginMimadegnluPwdEdit'", EditText.class);
    target.loginMimadengluLinlayout = Utils.findRequiredViewAsType(source, R.id.login_mimadenglu_linlayout, "field 'loginMimadengluLinlayout'", LinearLayout.class);
    target.loginMimadegnluPhoneEdit2 = Utils.findRequiredViewAsType(source, R.id.login_mimadegnlu_phone_edit2, "field 'loginMimadegnluPhoneEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_cha_img2, "field 'loginPhoneChaImg2' and method 'onViewClicked'");
    target.loginPhoneChaImg2 = Utils.castView(view, R.id.login_phone_cha_img2, "field 'loginPhoneChaImg2'", ImageView.class);
    loginPhoneChaImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginMimadegnluPwdEdit2 = Utils.findRequiredViewAsType(source, R.id.login_mimadegnlu_pwd_edit2, "field 'loginMimadegnluPwdEdit2'", EditText.class);
    // Clicks on this view lead to the code-send case, which asks for permission before any SMS
    // request is made.
    view = Utils.findRequiredView(source, R.id.login_code_btncode, "field 'loginCodeBtncode' and method 'onViewClicked'");
    target.loginCodeBtncode = Utils.castView(view, R.id.login_code_btncode, "field 'loginCodeBtncode'", TextView.class);
    loginCodeBtncodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginDuanxindengluLinlayout = Utils.findRequiredViewAsType(source, R.id.login_duanxindenglu_linlayout, "field 'loginDuanxindengluLinlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn_denglu, "field 'loginBtnDenglu' and method 'onViewClicked'");
    target.loginBtnDenglu = Utils.castView(view, R.id.login_btn_denglu, "field 'loginBtnDenglu'", TextView.class);
    loginBtnDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_zhuce, "field 'loginBtnZhuce' and method 'onViewClicked'");
    target.loginBtnZhuce = Utils.castView(view, R.id.login_btn_zhuce, "field 'loginBtnZhuce'", TextView.class);
    loginBtnZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_wangjimima, "field 'loginBtnWangjimima' and method 'onViewClicked'");
    target.loginBtnWangjimima = Utils.castView(view, R.id.login_btn_wangjimima, "field 'loginBtnWangjimima'", LinearLayout.class);
    loginBtnWangjimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView; castView throws if the layout's view at this id is of another type.
    view = Utils.findRequiredView(source, R.id.login_bottom_linlayouot, "field 'loginBottomLinlayouot' and method 'onViewClicked'");
    target.loginBottomLinlayouot = Utils.castView(view, R.id.login_bottom_linlayouot, "field 'loginBottomLinlayouot'", TextView.class);
    loginBottomLinlayouotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind, and the fields below are cleared through
    // that local afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the activity drop its view references; code that runs after unbind
    // sees null fields.
    target.loginTopLogoImg = null;
    target.productLoginRadiobutton1 = null;
    target.productLoginRadiobutton2 = null;
    target.loginMimadegnluPhoneEdit = null;
    target.loginPhoneChaImg = null;
    target.loginMimadegnluPwdEdit = null;
    target.loginMimadengluLinlayout = null;
    target.loginMimadegnluPhoneEdit2 = null;
    target.loginPhoneChaImg2 = null;
    target.loginMimadegnluPwdEdit2 = null;
    target.loginCodeBtncode = null;
    target.loginDuanxindengluLinlayout = null;
    target.loginBtnDenglu = null;
    target.loginBtnZhuce = null;
    target.loginBtnWangjimima = null;
    target.loginBottomLinlayouot = null;

    // Listeners are removed through the kept views rather than through the target fields, because
    // those fields were already nulled above.
    productLoginRadiobutton1View.setOnClickListener(null);
    productLoginRadiobutton1View = null;
    productLoginRadiobutton2View.setOnClickListener(null);
    productLoginRadiobutton2View = null;
    loginPhoneChaImgView.setOnClickListener(null);
    loginPhoneChaImgView = null;
    loginPhoneChaImg2View.setOnClickListener(null);
    loginPhoneChaImg2View = null;
    loginCodeBtncodeView.setOnClickListener(null);
    loginCodeBtncodeView = null;
    loginBtnDengluView.setOnClickListener(null);
    loginBtnDengluView = null;
    loginBtnZhuceView.setOnClickListener(null);
    loginBtnZhuceView = null;
    loginBtnWangjimimaView.setOnClickListener(null);
    loginBtnWangjimimaView = null;
    loginBottomLinlayouotView.setOnClickListener(null);
    loginBottomLinlayouotView = null;
  }
}
