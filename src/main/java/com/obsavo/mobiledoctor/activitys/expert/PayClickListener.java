/*
 * Hands a click, with its view, to onPayClicked on the BookingDetailsActivity captured by create;
 * no other state is kept.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private PayClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new PayClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onPayClicked(view);
  }
}
