/*
 * Routes a view click to askCancelBookReconfirm on the BookingDetailsActivity passed to create,
 * handing over the clicked view; the listener keeps no other state.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class CancelBookReconfirmClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private CancelBookReconfirmClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new CancelBookReconfirmClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.askCancelBookReconfirm(view);
  }
}
