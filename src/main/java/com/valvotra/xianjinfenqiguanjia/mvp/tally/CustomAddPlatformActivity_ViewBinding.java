/*
 * Connects CustomAddPlatformActivity to its layout and stores four views on the activity: the back
 * LinearLayout, the name EditText, the RecyclerView and the commit TextView. iv_back and tv_commit
 * are both fields and click sources. Each is looked up once with findRequiredView, cast to its
 * field type, and given a debouncing listener that calls the activity's click(View). unbind()
 * clears the four fields and detaches both listeners.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.tally;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

/**
 * Binds the 4 view fields of CustomAddPlatformActivity, and taps on iv_back, tv_commit go to
 * click(View). Each id must be in the activity's layout with the view type cast to here, or
 * binding throws.
 */
public class CustomAddPlatformActivity_ViewBinding<T extends CustomAddPlatformActivity> extends BaseActivity_ViewBinding<T> {
    private View ivBackView;
    private View tvCommitView;

    @UiThread
    public CustomAddPlatformActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // One lookup serves both the field and the listener. castView throws if the view with this
        // id is not a LinearLayout, so the layout and the field type must agree.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", LinearLayout.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.etCutomeName = Utils.findRequiredViewAsType(source, R.id.et_cutome_name, "field 'etCutomeName'", EditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the two click views need their listeners removed. The other fields are just nulled
        // so the activity drops its view references.
        T target = this.target;
        super.unbind();

        target.ivBack = null;
        target.etCutomeName = null;
        target.rv = null;
        target.tvCommit = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
