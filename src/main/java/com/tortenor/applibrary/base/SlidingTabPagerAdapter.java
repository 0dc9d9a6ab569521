package com.tortenor.applibrary.base;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;

/**
 * Pager adapter over a fixed array of TabFragments (the subclass fills fragments): passes page
 * selection, scrolling and repeated tab clicks from the pager and the tab strip on to the page.
 */
public abstract class SlidingTabPagerAdapter extends FragmentPagerAdapter
        implements PagerSlidingTabStrip.OnTabClickListener, PagerSlidingTabStrip.OnTabDoubleTapListener {

    protected final TabFragment[] fragments;
    protected final Context context;

    public SlidingTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager pager) {
        super(fm);
        this.fragments = new TabFragment[count];
        this.context = context;
    }

    /** How many pages the pager keeps alive beside the current one. */
    public abstract int getCacheCount();

    @Override
    public TabFragment getItem(int position) {
        return fragments[position];
    }

    public void onPageSelected(int position) {
        fragments[position].onCurrent();
    }

    public void onPageScrolled(int position) {
        fragments[position].onCurrentScrolled();
    }

    @Override
    public void onCurrentTabClicked(int position) {
        fragments[position].onCurrentTabClicked();
    }

    @Override
    public void onCurrentTabDoubleTap(int position) {
        fragments[position].onCurrentTabDoubleTap();
    }
}
