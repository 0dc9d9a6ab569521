/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onMenuItem2Click, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class FollowClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private FollowClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onMenuItem2Click(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new FollowClickListener(owner);
  }
}
