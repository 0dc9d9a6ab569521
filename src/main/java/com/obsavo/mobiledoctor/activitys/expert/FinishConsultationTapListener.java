/*
 * Sends a click to the static BookingDetailsActivity.onFinishConsultationTapped, with the activity
 * captured by create first and the clicked view second; no other state is held.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class FinishConsultationTapListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private FinishConsultationTapListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new FinishConsultationTapListener(activity);
  }

  @Override public void onClick(View view) {
    BookingDetailsActivity.onFinishConsultationTapped(activity, view);
  }
}
