/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onBannerPhoneClick, passing the clicked view along unchanged.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private MessageClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onBannerPhoneClick(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new MessageClickListener(owner);
  }
}
