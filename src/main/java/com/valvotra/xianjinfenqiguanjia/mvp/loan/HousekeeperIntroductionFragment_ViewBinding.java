/*
 * Binds the six view fields of HousekeeperIntroductionFragment from its layout, routes taps on the
 * more text to getMyHouseKeeper, and reverses both in unbind. That view is the only one with a
 * listener, so it alone is kept in a private field for later removal.
 */
package com.valvotra.xianjinfenqiguanjia.mvp.loan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valvotra.xianjinfenqiguanjia.R;
import com.valvotra.xianjinfenqiguanjia.base.BaseFragment_ViewBinding;
import com.valvotra.xianjinfenqiguanjia.ui.ADTextView;

public class HousekeeperIntroductionFragment_ViewBinding<T extends HousekeeperIntroductionFragment> extends BaseFragment_ViewBinding<T> {
    private View view2131230942;

    @UiThread
    public HousekeeperIntroductionFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.housekeeperIntroductionAdtextview = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_adtextview, "field 'housekeeperIntroductionAdtextview'", ADTextView.class);
        target.housekeeperIntroductionMygridview = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_mygridview, "field 'housekeeperIntroductionMygridview'", RecyclerView.class);
        target.housekeeperIntroductionBanner = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_banner, "field 'housekeeperIntroductionBanner'", Banner.class);
        // The description names both the field and getMyHouseKeeper, so if
        // housekeeper_introduction_more_tv is missing, binding fails with that message.
        View view = Utils.findRequiredView(source, R.id.housekeeper_introduction_more_tv, "field 'housekeeperIntroductionMoreTv' and method 'getMyHouseKeeper'");
        target.housekeeperIntroductionMoreTv = Utils.castView(view, R.id.housekeeper_introduction_more_tv, "field 'housekeeperIntroductionMoreTv'", TextView.class);
        view2131230942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // getMyHouseKeeper takes no argument, so the clicked view is not passed on.
                target.getMyHouseKeeper();
            }
        });
        target.housekeeperIntroductionRecyclerview = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_recyclerview, "field 'housekeeperIntroductionRecyclerview'", RecyclerView.class);
        target.housekeeperIntroductionLiearlayout = Utils.findRequiredViewAsType(source, R.id.housekeeper_introduction_liearlayout, "field 'housekeeperIntroductionLiearlayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so the fields below can still be cleared on the
        // fragment.
        T target = this.target;

        super.unbind();
        // After this, late banner or ad text code in the fragment relies on its own null checks.
        target.housekeeperIntroductionAdtextview = null;
        target.housekeeperIntroductionMygridview = null;
        target.housekeeperIntroductionBanner = null;
        target.housekeeperIntroductionMoreTv = null;
        target.housekeeperIntroductionRecyclerview = null;
        target.housekeeperIntroductionLiearlayout = null;

        // The listener is removed before the reference is dropped; a second unbind would fail here
        // because the field is already null.
        view2131230942.setOnClickListener(null);
        view2131230942 = null;
    }
}
