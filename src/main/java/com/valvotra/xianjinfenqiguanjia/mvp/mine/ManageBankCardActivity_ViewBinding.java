/*
 * Connects ManageBankCardActivity to its inflated layout. The constructor fills the activity's
 * view fields and routes three views through debounced listeners into click(View). unbind() nulls
 * those fields and detaches the listeners. Each lookup is independent, so their order does not
 * matter, but every id must exist. Any layout change therefore has to keep these ids and view
 * types in step with the activity's fields.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 7 view fields of ManageBankCardActivity, and taps on unified_head_back_layout,
 * tv_moren, tv_jiechu go to click(View). Each id must be in the activity's layout with the view
 * type cast to here, or binding throws.
 */
public class ManageBankCardActivity_ViewBinding<T extends ManageBankCardActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Views kept here only so unbind() can detach their listeners; tvMoren and tvJiechu also live
     * on the activity, the back layout does not.
     */
    private View unifiedHeadBackLayoutView;
    private View tvMorenView;
    private View tvJiechuView;

    @UiThread
    public ManageBankCardActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        // tv_moren_ and tv_moren are separate ids; the one with the trailing underscore is display
        // only and gets no listener.
        target.tvMoren_ = Utils.findRequiredViewAsType(source, R.id.tv_moren_, "field 'tvMoren_'", TextView.class);
        // Looked up once and reused for both the typed field and the listener, which is why the
        // message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_moren, "field 'tvMoren' and method 'click'");
        target.tvMoren = Utils.castView(view, R.id.tv_moren, "field 'tvMoren'", TextView.class);
        tvMorenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound as a plain View, so any view type at view_line is accepted and only its presence
        // is checked.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_jiechu, "field 'tvJiechu' and method 'click'");
        target.tvJiechu = Utils.castView(view, R.id.tv_jiechu, "field 'tvJiechu'", TextView.class);
        tvJiechuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bank logo and description fields are filled here but given no listener; any content for
        // them is set by the activity.
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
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
        T target = this.target;
        super.unbind();

        target.titels = null;
        target.tvMoren_ = null;
        target.tvMoren = null;
        target.viewLine = null;
        target.tvJiechu = null;
        target.ivBankLogo = null;
        target.tvDes = null;

        // Listeners are cleared after the fields; unbind() can run only once, since these holders
        // are null afterwards.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvMorenView.setOnClickListener(null);
        tvMorenView = null;
        tvJiechuView.setOnClickListener(null);
        tvJiechuView = null;
    }
}
