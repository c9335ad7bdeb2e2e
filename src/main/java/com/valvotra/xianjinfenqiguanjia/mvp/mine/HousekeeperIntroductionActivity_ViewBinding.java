/*
 * Binds HousekeeperIntroductionActivity's fields to its layout. The constructor finds each
 * required view by id in source, casts it to the field's type and assigns it to the activity. It
 * also attaches debounced click listeners: the back layout calls onViewClicked and the "more" text
 * calls getMyHouseKeeper. unbind undoes this by nulling every bound field and detaching both
 * listeners, so the activity's null checks on the banner and ad view depend on it.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseActivity_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;

/**
 * @Description APP管家引荐页面
 */

public class HousekeeperIntroductionActivity_ViewBinding<T extends HousekeeperIntroductionActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View backLayoutView;
    private View moreTvView;
    @UiThread
    public HousekeeperIntroductionActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // One lookup serves both the field and the click method, which is why the description
        // string names both. Utils uses that string in its failure message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is assigned.
        target.unifiedHeadBackLayout=Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'",LinearLayout.class);
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // Views without a click binding are found and typed in a single call.
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.housekeeperIntroductionAdtextview=Utils.findRequiredViewAsType(source,R.id.housekeeper_introduction_adtextview,"field 'housekeeperIntroductionAdtextview'",ADTextView.class);
        target.housekeeperIntroductionMygridview = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_mygridview, "field 'housekeeperIntroductionMygridview'", RecyclerView.class);
        target.housekeeperIntroductionBanner = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_banner, "field 'housekeeperIntroductionBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.housekeeper_introduction_more_tv, "field 'housekeeperIntroductionMoreTv' and method 'getMyHouseKeeper'");
        target.housekeeperIntroductionMoreTv = Utils.castView(view, R.id.housekeeper_introduction_more_tv, "field 'housekeeperIntroductionMoreTv'",TextView.class);
        moreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getMyHouseKeeper();
            }
        });
        target.housekeeperIntroductionRecyclerview = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_recyclerview, "field 'housekeeperIntroductionRecyclerview'",RecyclerView.class);
        target.housekeeperIntroductionLiearlayout = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_liearlayout, "field 'housekeeperIntroductionLiearlayout'",LinearLayout.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), and all clearing below goes
        // through that local.
        T target = this.target;
        super.unbind();
        target.unifiedHeadBackLayout = null;
        target.unifiedHeadTitleTx = null;
        target.housekeeperIntroductionAdtextview=null;
        target.housekeeperIntroductionMygridview=null;
        target.housekeeperIntroductionBanner=null;
        target.housekeeperIntroductionMoreTv=null;
        target.housekeeperIntroductionRecyclerview=null;
        target.housekeeperIntroductionLiearlayout=null;

        // Removing the listeners stops taps on the detached views from calling back into the
        // activity.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        moreTvView.setOnClickListener(null);
        moreTvView=null;
    }
}
