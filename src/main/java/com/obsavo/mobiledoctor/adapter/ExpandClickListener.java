/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onMenuItem5Click, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private ExpandClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onMenuItem5Click(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new ExpandClickListener(owner);
  }
}
