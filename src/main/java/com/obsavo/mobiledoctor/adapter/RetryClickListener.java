/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onMenuItem6Click, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private RetryClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onMenuItem6Click(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new RetryClickListener(owner);
  }
}
