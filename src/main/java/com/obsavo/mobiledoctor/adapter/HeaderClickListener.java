/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onDiseaseMoreClick, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private HeaderClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onDiseaseMoreClick(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new HeaderClickListener(owner);
  }
}
