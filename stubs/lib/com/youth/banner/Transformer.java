/*
 * Stand-in for Banner 1.x's Transformer (com.youth.banner:banner, not served at 1.x): the page
 * animations Banner.setBannerAnimation takes. The app uses only Default, a plain slide.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
