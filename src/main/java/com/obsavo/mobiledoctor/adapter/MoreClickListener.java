/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onMenuItemOneTapped, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private MoreClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onMenuItemOneTapped(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new MoreClickListener(owner);
  }
}
