/*
 * Relays banner clicks from HomeAdapter to HomeFragment.openBanner, carrying the clicked position
 * and the BannerBean.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;
import com.obsavo.mobiledoctor.response.BannerBean;

final class HomeBannerClickListener implements HomeAdapter.BannerItemListener {
    private final HomeFragment fragment;

    private HomeBannerClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.BannerItemListener create(HomeFragment homeFragment) {
        return new HomeBannerClickListener(homeFragment);
    }

    private static HomeAdapter.BannerItemListener get(HomeFragment homeFragment) {
        return new HomeBannerClickListener(homeFragment);
    }

    @Override
    public void onClick(int i, BannerBean bannerBean) {
        // No checks are made here, so the fragment must cope with whatever index and bean the
        // adapter supplies.
        this.fragment.openBanner(i, bannerBean);
    }
}
