/*
 * Adapts BannerView item clicks to HomeAdapter: each click's position and banner go unchanged to
 * the owner's dispatchBannerClick.
 */
package com.obsavo.mobiledoctor.adapter;

import com.obsavo.mobiledoctor.response.BannerBean;
import com.obsavo.mobiledoctor.view.BannerView;

final class BannerClickListener implements BannerView.OnItemClickListener {
  private final HomeAdapter owner;

  private BannerClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(int position, BannerBean banner) {
    owner.dispatchBannerClick(position, banner);
  }

  /**
   * Static factory, the only way to build one because the constructor is private.
   */
  public static BannerView.OnItemClickListener create(HomeAdapter owner) {
    return new BannerClickListener(owner);
  }
}
