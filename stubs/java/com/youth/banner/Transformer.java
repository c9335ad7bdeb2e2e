/*
 * Stand-in for the Banner library's Transformer: named page animations, each a
 * ViewPager.PageTransformer class that Banner.setBannerAnimation instantiates.
 * Only Default is used by the app: the plain ViewPager slide.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** 普通左右滑动, 不改变页面 */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
