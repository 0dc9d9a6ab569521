/*
 * Forwards HomeAdapter feeling clicks to HomeFragment.openQuestionDetail.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;

final class HomeSlotClickListener implements HomeAdapter.FeelingListener {
    private final HomeFragment fragment;

    private HomeSlotClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.FeelingListener create(HomeFragment homeFragment) {
        return new HomeSlotClickListener(homeFragment);
    }

    private static HomeAdapter.FeelingListener get(HomeFragment homeFragment) {
        return new HomeSlotClickListener(homeFragment);
    }

    @Override
    public void onClick(int i) {
        // Only the clicked index is passed. Which question it maps to is decided in the fragment,
        // and this listener does no bounds checking.
        this.fragment.openQuestionDetail(i);
    }
}
