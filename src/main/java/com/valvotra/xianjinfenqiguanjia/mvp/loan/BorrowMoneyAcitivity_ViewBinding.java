/*
 * Binds BorrowMoneyAcitivity's fields to views found in source and forwards taps on the back
 * layout and the confirm text to the activity's onViewClicked. The constructor fills sixteen
 * fields. Only the two clickable views are also kept in private fields, so that unbind can later
 * detach their listeners. unbind nulls all sixteen target fields and then clears the two
 * listeners, which ends the link between these views and the activity.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class BorrowMoneyAcitivity_ViewBinding<T extends BorrowMoneyAcitivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the back layout view from construction to unbind so its listener can be removed.
   */
  private View view2131231383;

  /**
   * Holds the confirm text view for the same reason; null once unbind has run.
   */
  private View view2131230813;

  @UiThread
  public BorrowMoneyAcitivity_ViewBinding(final T target, View source) {
    // Parent fields are bound before this class touches the target.
    super(target, source);

    View view;
    // Lookup fails fast: findRequiredView throws IllegalStateException with this text if the id is
    // missing from source, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    view2131231383 = view;
    // The debouncing listener ignores a second tap that arrives before its posted re-enable runs,
    // so onViewClicked sees one click for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // This amount field is the one onViewClicked reads when confirm is tapped; the fields bound
    // after it are only assigned.
    target.borrowMoneyJieduoshaoEdit = Utils.findRequiredViewAsType(source, R.id.borrow_money_jieduoshao_edit, "field 'borrowMoneyJieduoshaoEdit'", EditText.class);
    target.borrowMoneyJieduojiuText = Utils.findRequiredViewAsType(source, R.id.borrow_money_jieduojiu_text, "field 'borrowMoneyJieduojiuText'", TextView.class);
    target.borrowMoneyJieduojiuRight = Utils.findRequiredViewAsType(source, R.id.borrow_money_jieduojiu_right, "field 'borrowMoneyJieduojiuRight'", ImageView.class);
    target.borrowMoneyJieduojiuRelayout = Utils.findRequiredViewAsType(source, R.id.borrow_money_jieduojiu_relayout, "field 'borrowMoneyJieduojiuRelayout'", RelativeLayout.class);
    target.borrowMoneyYinhangLogoIm = Utils.findRequiredViewAsType(source, R.id.borrow_money_yinhang_logo_im, "field 'borrowMoneyYinhangLogoIm'", ImageView.class);
    target.borrowMoneyYinhangZhanghuTv = Utils.findRequiredViewAsType(source, R.id.borrow_money_yinhang_zhanghu_tv, "field 'borrowMoneyYinhangZhanghuTv'", TextView.class);
    target.borrowMoneyYinhangBankTv = Utils.findRequiredViewAsType(source, R.id.borrow_money_yinhang_bank_tv, "field 'borrowMoneyYinhangBankTv'", TextView.class);
    target.borrowMoneyYinghangRight2 = Utils.findRequiredViewAsType(source, R.id.borrow_money_yinghang_right2, "field 'borrowMoneyYinghangRight2'", ImageView.class);
    target.borrowMoneyYinhangWeihaoTv = Utils.findRequiredViewAsType(source, R.id.borrow_money_yinhang_weihao_tv, "field 'borrowMoneyYinhangWeihaoTv'", TextView.class);
    target.borrowMoneyMeiqiTv1 = Utils.findRequiredViewAsType(source, R.id.borrow_money_meiqi_tv1, "field 'borrowMoneyMeiqiTv1'", TextView.class);
    target.borrowMoneyMeiqiTv2 = Utils.findRequiredViewAsType(source, R.id.borrow_money_meiqi_tv2, "field 'borrowMoneyMeiqiTv2'", TextView.class);
    target.borrowMoneyMeiqiImg = Utils.findRequiredViewAsType(source, R.id.borrow_money_meiqi_img, "field 'borrowMoneyMeiqiImg'", ImageView.class);
    target.borrowMoneyHuodongTv = Utils.findRequiredViewAsType(source, R.id.borrow_money_huodong_tv, "field 'borrowMoneyHuodongTv'", TextView.class);
    // Confirm is found and cast like the back layout, since it both fills a field and receives
    // clicks.
    view = Utils.findRequiredView(source, R.id.borrow_money_querenjiekuan_tv, "field 'borrowMoneyQuerenjiekuanTv' and method 'onViewClicked'");
    target.borrowMoneyQuerenjiekuanTv = Utils.castView(view, R.id.borrow_money_querenjiekuan_tv, "field 'borrowMoneyQuerenjiekuanTv'", TextView.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the target fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.borrowMoneyJieduoshaoEdit = null;
    target.borrowMoneyJieduojiuText = null;
    target.borrowMoneyJieduojiuRight = null;
    target.borrowMoneyJieduojiuRelayout = null;
    target.borrowMoneyYinhangLogoIm = null;
    target.borrowMoneyYinhangZhanghuTv = null;
    target.borrowMoneyYinhangBankTv = null;
    target.borrowMoneyYinghangRight2 = null;
    target.borrowMoneyYinhangWeihaoTv = null;
    target.borrowMoneyMeiqiTv1 = null;
    target.borrowMoneyMeiqiTv2 = null;
    target.borrowMoneyMeiqiImg = null;
    target.borrowMoneyHuodongTv = null;
    target.borrowMoneyQuerenjiekuanTv = null;

    // Each kept view loses its listener and then its reference; running this a second time would
    // throw NullPointerException on the nulled fields.
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
  }
}
