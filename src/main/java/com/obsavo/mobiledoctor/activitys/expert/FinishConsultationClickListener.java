/*
 * Forwards a click to the instance method onFinishConsultationClicked of the
 * BookingDetailsActivity captured by create, passing the clicked view; create is the only way to
 * obtain one.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class FinishConsultationClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private FinishConsultationClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new FinishConsultationClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onFinishConsultationClicked(view);
  }
}
