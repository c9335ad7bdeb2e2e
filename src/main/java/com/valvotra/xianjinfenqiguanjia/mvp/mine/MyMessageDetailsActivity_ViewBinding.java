/*
 * Connects MyMessageDetailsActivity to its layout. The constructor looks up each required view in
 * source by id and assigns it to the activity's field. It also attaches a debounced click listener
 * to the back layout that calls onViewClicked. unbind reverses this by nulling the fields and
 * removing the listener.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class MyMessageDetailsActivity_ViewBinding<T extends MyMessageDetailsActivity> extends
        BaseActivity_ViewBinding<T> {
    private View unifiedHeadBackView;

    @UiThread
    public MyMessageDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // One view serves both the field and the click handler, so it is kept in
        // unifiedHeadBackView for unbind. The description string is used in the error raised when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        unifiedHeadBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.msgDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.mymessage_details_titles_tv, "field 'msgDetailsTitleTv'", TextView.class);
        target.msgDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.mymessage_details_time_tv, "field 'msgDetailsTimeTv'", TextView.class);
        target.contenWeb = Utils.findRequiredViewAsType(source, R.id.mymessage_details_webview, "field 'contenWeb'", WebView.class);

    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields below are cleared through a local
        // reference.
        T target = this.target;
        super.unbind();

        target.unifiedHeadBackLayout = null;
        target.unifiedHeadTitleTx = null;
        target.msgDetailsTitleTv = null;
        target.msgDetailsTimeTv = null;
        target.contenWeb = null;

        // Removing the listener drops the anonymous class's reference to target.
        unifiedHeadBackView.setOnClickListener(null);
        unifiedHeadBackView = null;
    }
}
