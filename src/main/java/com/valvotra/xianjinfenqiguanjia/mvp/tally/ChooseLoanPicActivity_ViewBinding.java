/*
 * Connects ChooseLoanPicActivity to its layout: the constructor sets the search field and grid
 * from their ids and sends taps on the back icon to click through a debouncing listener. unbind
 * clears those fields and that listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class ChooseLoanPicActivity_ViewBinding<T extends ChooseLoanPicActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the back icon's click listener.
     */
    private View view2131230983;

    @UiThread
    public ChooseLoanPicActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etRetrieval = Utils.findRequiredViewAsType(source, R.id.et_retrieval, "field 'etRetrieval'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        // Each lookup is required, so a missing id fails here and names the field or method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view2131230983 = view;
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
        // Clearing the fields and the listener drops this binding's references to the views.
        target.etRetrieval = null;
        target.rv = null;

        view2131230983.setOnClickListener(null);
        view2131230983 = null;
    }
}
