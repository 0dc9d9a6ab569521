/*
 * Turns HomeAdapter menu-item clicks into calls to HomeFragment.onEntryClick.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;

final class HomeIndexClickListener implements HomeAdapter.MenuItemListener {
    private final HomeFragment fragment;

    private HomeIndexClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.MenuItemListener create(HomeFragment homeFragment) {
        return new HomeIndexClickListener(homeFragment);
    }

    private static HomeAdapter.MenuItemListener get(HomeFragment homeFragment) {
        return new HomeIndexClickListener(homeFragment);
    }

    @Override
    public void onClick(int i) {
        // Only the index i reaches the fragment, so the fragment maps each index to its entry. The
        // index is not range-checked here.
        this.fragment.onEntryClick(i);
    }
}
