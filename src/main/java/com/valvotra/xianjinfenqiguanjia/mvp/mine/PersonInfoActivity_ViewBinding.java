/*
 * Wires PersonInfoActivity's layout to its fields and its click method. The constructor fills the
 * avatar, name input, sex, phone and title fields. It then attaches debounced listeners to the
 * back bar and two rows, each forwarding the tapped view to click(View). unbind() nulls the fields
 * and detaches the three listeners, and it relies on the constructor having succeeded.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the 5 view fields of PersonInfoActivity, and taps on unified_head_back_layout,
 * rl_touxiang, rl_sex go to click(View). Each id must be in the activity's layout with the view
 * type cast to here, or binding throws.
 */
public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> extends BaseActivity_ViewBinding<T> {
    private View unifiedHeadBackLayoutView;
    private View rlTouxiangView;
    private View rlSexView;

    @UiThread
    public PersonInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The view at civ_touxiang must be a CircleImageView or a subclass, or the typed lookup
        // throws.
        target.civTouxiang = Utils.findRequiredViewAsType(source, R.id.civ_touxiang, "field 'civTouxiang'", CircleImageView.class);
        // Typed as EditText so the activity can read and edit the name directly through the field.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.titels = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'titels'", TextView.class);
        // The back bar and the two rows are not activity fields; click(View) sees them only as the
        // passed view.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'click'");
        unifiedHeadBackLayoutView = view;
        // Debouncing keeps a fast double tap on any of these from reaching click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_touxiang, "method 'click'");
        rlTouxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'click'");
        rlSexView = view;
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
        // target is taken before super.unbind() so the fields are cleared on the same activity.
        super.unbind();

        target.civTouxiang = null;
        target.etName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.titels = null;

        // Detaching is what frees the activity from its views' listeners; nulling the holders
        // alone would leave the listeners set.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        rlTouxiangView.setOnClickListener(null);
        rlTouxiangView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
    }
}
