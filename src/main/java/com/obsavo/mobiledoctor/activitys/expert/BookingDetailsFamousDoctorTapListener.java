/*
 * Forwards view clicks to BookingDetailsActivity.onFamousDoctorTapped with the clicked view;
 * despite the name it implements the ordinary click listener interface.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsFamousDoctorTapListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsFamousDoctorTapListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onFamousDoctorTapped(view);
  }

  /**
   * Returns a new instance bound to the given activity on every call.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsFamousDoctorTapListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsFamousDoctorTapListener(activity);
  }
}
