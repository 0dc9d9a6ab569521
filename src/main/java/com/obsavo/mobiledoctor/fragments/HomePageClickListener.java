/*
 * Routes HomeAdapter menu clicks to HomeFragment.handleShortcut by index.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;

final class HomePageClickListener implements HomeAdapter.MenuListener {
    private final HomeFragment fragment;

    private HomePageClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.MenuListener create(HomeFragment homeFragment) {
        return new HomePageClickListener(homeFragment);
    }

    private static HomeAdapter.MenuListener get(HomeFragment homeFragment) {
        return new HomePageClickListener(homeFragment);
    }

    @Override
    public void onClick(int i) {
        // The index is forwarded untouched. This listener and HomeIndexClickListener take the same
        // int but lead to different fragment methods, so registering the wrong one sends clicks to
        // the wrong handler.
        this.fragment.handleShortcut(i);
    }
}
