package com.tortenor.applibrary.base;

/**
 * A page of a tab pager (SlidingTabPagerAdapter): hears when its tab becomes current, is scrolled
 * to, or is clicked or double-tapped again.
 */
public abstract class TabFragment extends BasePtrFragment {

    private SlidingTabPagerAdapter state;

    public void setState(SlidingTabPagerAdapter state) {
        this.state = state;
    }

    public void onCurrent() {
    }

    public void onCurrentScrolled() {
    }

    public void onCurrentTabClicked() {
    }

    public void onCurrentTabDoubleTap() {
    }
}
