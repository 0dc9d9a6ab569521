/*
 * Forwards every click on the view it is set on to BookingDetailsActivity.onEvaluateClicked and
 * passes the clicked view unchanged. Instances come from the static factories because the
 * constructor is private.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsClickRelaySeven implements android.view.View.OnClickListener {
  private final BookingDetailsActivity activity;
  
  private BookingDetailsClickRelaySeven(BookingDetailsActivity paramBookingDetailsActivity) {
    this.activity = paramBookingDetailsActivity;
  }
  
  public static android.view.View.OnClickListener create(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelaySeven(paramBookingDetailsActivity);
  }
  
  private static android.view.View.OnClickListener newInstance(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelaySeven(paramBookingDetailsActivity);
  }
  
  @Override
  public void onClick(View paramView) {
    // BookingDetailsClickRelayFive calls this same activity method, so the two listeners behave
    // the same on a click.
    this.activity.onEvaluateClicked(paramView);
  }
}
