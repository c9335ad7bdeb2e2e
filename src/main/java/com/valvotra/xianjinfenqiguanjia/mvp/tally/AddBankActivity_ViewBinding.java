/*
 * Connects AddBankActivity to its layout. The constructor looks up the title TextView and the two
 * EditText inputs and stores them on the activity. It then puts a debouncing click listener on the
 * back layout and on tv_ok, and both listeners call the activity's click(View), which must tell
 * the two apart by view id. unbind() reverses both steps. The two click views are kept in private
 * fields only so that unbind() can detach their listeners.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 3 view fields of AddBankActivity, and taps on unified_head_back_layout, tv_ok go to
 * click(View). Each id must be in the activity's layout with the view type cast to here, or
 * binding throws.
 */
public class AddBankActivity_ViewBinding<T extends AddBankActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind() can remove its listener; the activity has no field for the back
     * layout.
     */
    private View unifiedHeadBackLayoutView;
    private View tvOkView;

    @UiThread
    public AddBankActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base class unbinds, and the activity's fields
        // are nulled after that. unbind must run at most once, because the held click views are
        // set to null below.
        T target = this.target;
        super.unbind();

        target.titels = null;
        target.etName = null;
        target.etCard = null;

        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
