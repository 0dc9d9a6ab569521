/*
 * Routes a click to askCancelPay on the BookingDetailsActivity captured by create, passing the
 * clicked view; instances come only from create.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class CancelPayClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private CancelPayClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new CancelPayClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.askCancelPay(view);
  }
}
