/*
 * Connects BankCardServiceActivity's layout. Seven views are bound only as fields, three (sb,
 * iv_set and ll_item) as both fields and click sources, and the header back area only as a click
 * source; every tap goes to one click(View). unbind() reverses every step and relies on the click
 * view fields saved here. It therefore runs once per construction and only after the constructor
 * has finished.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.SimpleButton;

/**
 * Binds the 10 view fields of BankCardServiceActivity, and taps on iv_set,
 * unified_head_back_layout, ll_item, sb go to click(View). Each id must be in the activity's
 * layout with the view type cast to here, or binding throws.
 */
public class BankCardServiceActivity_ViewBinding<T extends BankCardServiceActivity> extends BaseActivity_ViewBinding<T> {
    private View ivSetView;
    private View unifiedHeadBackLayoutView;
    private View llItemView;
    private View sbView;

    @UiThread
    public BankCardServiceActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
        target.tvYanzheng = Utils.findRequiredViewAsType(source, R.id.tv_yanzheng, "field 'tvYanzheng'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // For a view used both ways, the lookup is done once and castView then checks its type.
        // The description mentions both uses, so a missing id reports both the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'click'");
        // castView fails unless the view with id sb is a SimpleButton or a subclass of it.
        target.sb = Utils.castView(view, R.id.sb, "field 'sb'", SimpleButton.class);
        sbView = view;
        // The listener is set on the same object that target.sb now holds. unbind() reaches it
        // through sbView because target.sb has already been cleared by then.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'click'");
        target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
        ivSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'click'");
        target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        llItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back area has no field on the activity, so the plain lookup is enough and no cast is
        // made.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied before super.unbind(), so its ten fields can still be cleared
        // through the local variable.
        T target = this.target;
        super.unbind();

        target.ivBankLogo = null;
        target.tvBankName = null;
        target.tvCardType = null;
        target.tvMoren = null;
        target.tvYanzheng = null;
        target.tvBankCard = null;
        target.tv_title = null;
        // sb, ivSet and llItem are cleared along with the other fields; their listeners are
        // removed below through the private copies.
        target.sb = null;
        target.ivSet = null;
        target.llItem = null;

        // Listeners are removed in a different order from the one they were added in. That is
        // harmless, because each view holds only its own listener.
        ivSetView.setOnClickListener(null);
        ivSetView = null;
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        llItemView.setOnClickListener(null);
        llItemView = null;
        sbView.setOnClickListener(null);
        sbView = null;
    }
}
