/*
 * Forwards every click on the view it is set on to BookingDetailsActivity.onChatTapped2 and passes
 * the clicked view unchanged. Instances come from the static factories because the constructor is
 * private.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsClickRelayTwo implements android.view.View.OnClickListener {
  /**
   * This is a strong reference, so the activity stays reachable for as long as a view holds this
   * listener.
   */
  private final BookingDetailsActivity activity;
  
  private BookingDetailsClickRelayTwo(BookingDetailsActivity paramBookingDetailsActivity) {
    this.activity = paramBookingDetailsActivity;
  }
  
  public static android.view.View.OnClickListener create(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelayTwo(paramBookingDetailsActivity);
  }
  
  private static android.view.View.OnClickListener newInstance(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelayTwo(paramBookingDetailsActivity);
  }
  
  @Override
  public void onClick(View paramView) {
    this.activity.onChatTapped2(paramView);
  }
}
