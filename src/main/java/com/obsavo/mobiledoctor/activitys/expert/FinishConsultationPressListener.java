/*
 * Forwards a click to the static BookingDetailsActivity.onFinishConsultationPressed, supplying the
 * activity captured by create as the first argument and the clicked view as the second.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class FinishConsultationPressListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private FinishConsultationPressListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new FinishConsultationPressListener(activity);
  }

  @Override public void onClick(View view) {
    BookingDetailsActivity.onFinishConsultationPressed(activity, view);
  }
}
