/*
 * Sends view clicks to BookingDetailsActivity.onDoctorDetailsTapped along with the clicked view;
 * the class holds only the target activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsDoctorDetailsClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsDoctorDetailsClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onDoctorDetailsTapped(view);
  }

  /**
   * Public factory over the private constructor; it returns a new listener on each call rather
   * than a shared one.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsDoctorDetailsClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsDoctorDetailsClickListener(activity);
  }
}
