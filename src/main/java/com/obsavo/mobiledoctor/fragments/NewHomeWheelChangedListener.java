/*
 * Reports changes on a wheel to NewHomeFragment.onHourChanged.
 */
package com.obsavo.mobiledoctor.fragments;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class NewHomeWheelChangedListener implements OnWheelChangedListener {
    private final NewHomeFragment fragment;

    private NewHomeWheelChangedListener(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static OnWheelChangedListener create(NewHomeFragment newHomeFragment) {
        return new NewHomeWheelChangedListener(newHomeFragment);
    }

    private static OnWheelChangedListener get(NewHomeFragment newHomeFragment) {
        return new NewHomeWheelChangedListener(newHomeFragment);
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // The wheel and both int values, i and i2, are forwarded unchanged, so the fragment knows
        // which wheel moved. The listener keeps no state between changes.
        this.fragment.onHourChanged(wheelView, i, i2);
    }
}
