/*
 * Connects BannerView item clicks to NewHomeFragment.onBannerClick.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.view.BannerView;

final class NewHomeBannerListener implements BannerView.OnItemClickListener {
    private final NewHomeFragment fragment;

    private NewHomeBannerListener(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static BannerView.OnItemClickListener create(NewHomeFragment newHomeFragment) {
        return new NewHomeBannerListener(newHomeFragment);
    }

    private static BannerView.OnItemClickListener get(NewHomeFragment newHomeFragment) {
        return new NewHomeBannerListener(newHomeFragment);
    }

    @Override
    public void onItemClick(int i, BannerBean bannerBean) {
        // Position i and the BannerBean go through in the order BannerView reports them, so the
        // fragment gets both the index and the banner data without looking the banner up.
        this.fragment.onBannerClick(i, bannerBean);
    }
}
