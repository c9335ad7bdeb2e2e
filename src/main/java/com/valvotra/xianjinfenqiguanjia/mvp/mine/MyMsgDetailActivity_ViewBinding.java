/*
 * Binds the message detail header title for ButterKnife. The constructor runs the base binding
 * first and then looks up the required TextView. unbind lets the base release its views and then
 * clears this screen's field.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;

public class MyMsgDetailActivity_ViewBinding<T extends MyMsgDetailActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public MyMsgDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.titels = null;
    }
}
