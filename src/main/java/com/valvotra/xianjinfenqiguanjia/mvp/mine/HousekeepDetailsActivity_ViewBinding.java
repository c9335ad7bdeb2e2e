/*
 * Connects HousekeepDetailsActivity's bound fields and click handler to views in the given source
 * view. The constructor looks up each view by id, checks its type, and assigns it to the target
 * field. Three of those views also get a DebouncingOnClickListener that forwards to onViewClicked,
 * and they are kept in fields so unbind can detach them later. unbind nulls every bound field on
 * the target and removes those three listeners, so the activity's view fields may only be used
 * between construction and unbind.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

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

public class HousekeepDetailsActivity_ViewBinding<T extends HousekeepDetailsActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the back layout, the apply button and the term row, the three views with click
     * listeners, so unbind can clear them.
     */
    private View view2131231383;
    private View view2131231141;
    private View view2131231144;

    @UiThread
    public HousekeepDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so a layout without this view breaks at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        view2131231383 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
        // double tap on apply does not submit twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looks up and casts in one call; a view of the wrong class fails here, naming the field.
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.product_details_lijisq_btn, "field 'productDetailsLijisqBtn' and method 'onViewClicked'");
        target.productDetailsLijisqBtn = Utils.castView(view, R.id.product_details_lijisq_btn, "field 'productDetailsLijisqBtn'", TextView.class);
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.productDetailsLijisqRelayout = Utils.findRequiredViewAsType(source, R.id.product_details_lijisq_relayout, "field 'productDetailsLijisqRelayout'", RelativeLayout.class);
        target.productDetailsLogoImg = Utils.findRequiredViewAsType(source, R.id.product_details_logo_img, "field 'productDetailsLogoImg'", ImageView.class);
        target.productDetailsTitles = Utils.findRequiredViewAsType(source, R.id.product_details_titles, "field 'productDetailsTitles'", TextView.class);
        target.productDetailsHkfsTv = Utils.findRequiredViewAsType(source, R.id.product_details_hkfs_tv, "field 'productDetailsHkfsTv'", TextView.class);
        target.productDetailsEdfwTv = Utils.findRequiredViewAsType(source, R.id.product_details_edfw_tv, "field 'productDetailsEdfwTv'", TextView.class);
        target.productDetailsSqrsTv = Utils.findRequiredViewAsType(source, R.id.product_details_sqrs_tv, "field 'productDetailsSqrsTv'", TextView.class);
        target.productDetailsZkfksjTv = Utils.findRequiredViewAsType(source, R.id.product_details_zkfksj_tv, "field 'productDetailsZkfksjTv'", TextView.class);
        target.productDetailsCkyllTv = Utils.findRequiredViewAsType(source, R.id.product_details_ckyll_tv, "field 'productDetailsCkyllTv'", TextView.class);
        target.productDetailsCkyllTv2 = Utils.findRequiredViewAsType(source, R.id.product_details_ckyll_tv2, "field 'productDetailsCkyllTv2'", TextView.class);
        target.productDetailsJineTxs = Utils.findRequiredViewAsType(source, R.id.product_details_jine_txs, "field 'productDetailsJineTxs'", TextView.class);
        target.productDetailsJineTxs2 = Utils.findRequiredViewAsType(source, R.id.product_details_jine_txs2, "field 'productDetailsJineTxs2'", TextView.class);
        target.prodectDetailsMoneyEdittext = Utils.findRequiredViewAsType(source, R.id.prodect_details_money_edittext, "field 'prodectDetailsMoneyEdittext'", EditText.class);
        target.actiProductQixian = Utils.findRequiredViewAsType(source, R.id.acti_product_qixian, "field 'actiProductQixian'", TextView.class);
        target.productDetailsQixianText = Utils.findRequiredViewAsType(source, R.id.product_details_qixian_text, "field 'productDetailsQixianText'", TextView.class);
        target.productDetailsQxXl = Utils.findRequiredViewAsType(source, R.id.product_details_qx_xl, "field 'productDetailsQxXl'", ImageView.class);
        // The term row is both assigned to its field and given a click listener, like the back
        // layout and the apply button.
        view = Utils.findRequiredView(source, R.id.product_details_qixian_relayout, "field 'productDetailsQixianRelayout' and method 'onViewClicked'");
        target.productDetailsQixianRelayout = Utils.castView(view, R.id.product_details_qixian_relayout, "field 'productDetailsQixianRelayout'", RelativeLayout.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.productDetailsSqtiaojianTv = Utils.findRequiredViewAsType(source, R.id.product_details_sqtiaojian_tv, "field 'productDetailsSqtiaojianTv'", TextView.class);
        target.productDetailsSxclTv = Utils.findRequiredViewAsType(source, R.id.product_details_sxcl_tv, "field 'productDetailsSxclTv'", TextView.class);
        target.productDetailsCountRelayout = Utils.findRequiredViewAsType(source, R.id.product_details_count_relayout, "field 'productDetailsCountRelayout'", RelativeLayout.class);
        target.productDetailsCountrelayout = Utils.findRequiredViewAsType(source, R.id.product_details_countrelayout, "field 'productDetailsCountrelayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and cast before super.unbind() runs, and the fields are
        // cleared through that local afterwards.
        HousekeepDetailsActivity target = (HousekeepDetailsActivity) this.target;
        super.unbind();

        // Clearing every field stops the activity from holding views after unbind; any later use
        // of them gets null.
        target.unifiedHeadBackLayout = null;
        target.unifiedHeadTitleTx = null;
        target.productDetailsLijisqBtn = null;
        target.productDetailsLijisqRelayout = null;
        target.productDetailsLogoImg = null;
        target.productDetailsTitles = null;
        target.productDetailsHkfsTv = null;
        target.productDetailsEdfwTv = null;
        target.productDetailsSqrsTv = null;
        target.productDetailsZkfksjTv = null;
        target.productDetailsCkyllTv = null;
        target.productDetailsCkyllTv2 = null;
        target.productDetailsJineTxs = null;
        target.productDetailsJineTxs2 = null;
        target.prodectDetailsMoneyEdittext = null;
        target.actiProductQixian = null;
        target.productDetailsQixianText = null;
        target.productDetailsQxXl = null;
        target.productDetailsQixianRelayout = null;
        target.productDetailsSqtiaojianTv = null;
        target.productDetailsSxclTv = null;
        target.productDetailsCountRelayout = null;
        target.productDetailsCountrelayout = null;

        // Each listener is detached before its reference is dropped, so the view no longer points
        // back to the target through the click callback.
        view2131231383.setOnClickListener(null);
        view2131231383 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
    }
}
