package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

/**
 * Forwards a click to onDoctorDetailsTapped on the activity captured by create, which is the only
 * way to build one.
 */
final class DoctorDetailsTapListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private DoctorDetailsTapListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new DoctorDetailsTapListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onDoctorDetailsTapped(view);
  }
}
