/*
 * Connects view clicks to BookingDetailsActivity.onFamousDoctorClicked, forwarding the clicked
 * view unchanged and keeping no state besides the activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsFamousDoctorClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsFamousDoctorClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The sibling BookingDetailsFamousDoctorTapListener targets onFamousDoctorTapped instead, so
    // register the class whose target matches the handler you want.
    activity.onFamousDoctorClicked(view);
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsFamousDoctorClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsFamousDoctorClickListener(activity);
  }
}
