/*
 * Checks BannerView's automatic paging and its handling of replacement lists, moving the main
 * looper's clock by hand so that paging is timed exactly.
 */
package com.obsavo.mobiledoctor.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.view.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /** A touch pauses the home banner; lifting the finger resumes it at one page per interval. */
    @Test
    public void aTouchPausesTheBannerAndLiftingResumesOnePagePerInterval() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(home);
        home.setContentView(banner);
        BannerBean bean = new Gson().fromJson("{Title:'活动',ImageUrl:''}", BannerBean.class);
        banner.setBannerList(Arrays.asList(bean, bean));
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        banner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        banner.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Seven seconds of looper time after the lift must move the pager by exactly one page. The
        // 201 expected is one past where the view placed two banners, so the check fails if the
        // pause outlived the lift or a second interval fitted in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(201, pager.getCurrentItem());

        // a shorter list, then an empty one, replaces the banners shown
        banner.setBannerList(Arrays.asList(bean));
        // A one-banner list moves the pager to 100 at once, with no idling.
        assertEquals(100, pager.getCurrentItem());
        banner.setBannerList(Collections.emptyList());
        // Pending main-thread work runs before the empty list's pages are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getChildCount());
    }
}
