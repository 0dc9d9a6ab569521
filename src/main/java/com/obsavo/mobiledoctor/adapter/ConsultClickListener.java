/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onMenuItem1Click, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class ConsultClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private ConsultClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onMenuItem1Click(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new ConsultClickListener(owner);
  }
}
