/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onBannerQrCodeClick, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class CallClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private CallClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onBannerQrCodeClick(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new CallClickListener(owner);
  }
}
