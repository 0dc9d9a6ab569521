/*
 * Fades pager pages by their distance from the centre: alpha falls linearly from 1 at position 0
 * to 0 at ±1, giving 0.75 at both -0.25 and 0.25, and any page farther away is fully transparent.
 */
package com.obsavo.mobiledoctor.fragments.expert;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FadePageTransformer implements ViewPager.PageTransformer {
    @Override
    @SuppressLint("NewApi")
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position < 0) {
            page.setAlpha(1 + position);
        } else if (position < 1) {
            page.setAlpha(1 - position);
        } else {
            page.setAlpha(0);
        }
    }
}
