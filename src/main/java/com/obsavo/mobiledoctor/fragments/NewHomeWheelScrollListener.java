/*
 * Reports changes on a wheel to NewHomeFragment.onMinuteChanged. It shares its listener interface
 * with the hour listener but leads to a separate fragment method.
 */
package com.obsavo.mobiledoctor.fragments;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class NewHomeWheelScrollListener implements OnWheelChangedListener {
    private final NewHomeFragment fragment;

    private NewHomeWheelScrollListener(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static OnWheelChangedListener create(NewHomeFragment newHomeFragment) {
        return new NewHomeWheelScrollListener(newHomeFragment);
    }

    private static OnWheelChangedListener get(NewHomeFragment newHomeFragment) {
        return new NewHomeWheelScrollListener(newHomeFragment);
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // Nothing here checks which wheel called. If this listener is attached to the wrong wheel,
        // that wheel's changes go to onMinuteChanged.
        this.fragment.onMinuteChanged(wheelView, i, i2);
    }
}
