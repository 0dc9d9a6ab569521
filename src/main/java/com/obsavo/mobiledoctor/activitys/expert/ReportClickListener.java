/*
 * Hands a click, with its view, to onReportClick on the DoctorDetailsActivity captured by create,
 * which is the only way to build one.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {
  private final DoctorDetailsActivity activity;

  private ReportClickListener(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DoctorDetailsActivity activity) {
    return new ReportClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onReportClick(view);
  }
}
