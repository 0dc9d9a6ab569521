/*
 * Holds only the BookingDetailsActivity given to create, and the private constructor makes create
 * the sole factory; the clicked view is passed through unchanged.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

/**
 * Forwards a click to onDoctorDetailsTapped on the activity captured by create.
 */
final class DoctorDetailsClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private DoctorDetailsClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new DoctorDetailsClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onDoctorDetailsTapped(view);
  }
}
