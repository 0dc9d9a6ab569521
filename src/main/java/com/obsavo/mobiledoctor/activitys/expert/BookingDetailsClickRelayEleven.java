package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

/**
 * Forwards every click on the attached view to BookingDetailsActivity.onDoctorDetailsTapped. The
 * listener holds a strong reference to that activity for as long as the view keeps it.
 */
final class BookingDetailsClickRelayEleven implements android.view.View.OnClickListener {
  private final BookingDetailsActivity activity;
  
  private BookingDetailsClickRelayEleven(BookingDetailsActivity paramBookingDetailsActivity) {
    this.activity = paramBookingDetailsActivity;
  }
  
  public static android.view.View.OnClickListener create(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelayEleven(paramBookingDetailsActivity);
  }
  
  private static android.view.View.OnClickListener newInstance(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsClickRelayEleven(paramBookingDetailsActivity);
  }
  
  @Override
  public void onClick(View paramView) {
    this.activity.onDoctorDetailsTapped(paramView);
  }
}
