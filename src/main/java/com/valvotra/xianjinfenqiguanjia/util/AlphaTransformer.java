/*
 * Makes each ViewPager page's card elevation peak at the center and fall linearly to zero one page
 * away. It casts every page to CardView, so the pager must only hold CardView pages.
 */
package com.valvotra.xianjinfenqiguanjia.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;

public class AlphaTransformer implements ViewPager.PageTransformer {
    private Context context;
    private float elevation;

    public AlphaTransformer(Context context) {
        this.context = context;
        // Converts 20dp to pixels once for the current screen density. This is the peak elevation.
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
    }

    @Override
    public void transformPage(View page, float position) {

        // For example, position -0.25 gives 0.75 × elevation and position 0.5 gives 0.5 ×
        // elevation. Pages outside [-1,1] are left untouched and keep their last elevation.
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
        } else if (position <= 1) { // [-1,1]
            // Lower the card elevation as the page moves away from the center
            if (position < 0) {
                ((CardView) page).setCardElevation((1 + position) * elevation);
            } else {
                ((CardView) page).setCardElevation((1 - position) * elevation);
            }
        } else {  // (1,+Infinity]
            // This page is way off-screen to the right.
        }
    }
}
