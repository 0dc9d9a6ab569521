/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onBannerSearchClick, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private ChatClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onBannerSearchClick(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new ChatClickListener(owner);
  }
}
