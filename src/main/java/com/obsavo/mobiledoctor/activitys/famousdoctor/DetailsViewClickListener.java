/*
 * Routes clicks from the views it is set on into FamousDoctorDetailsActivity.onReportClick,
 * passing the clicked view. Each create call makes a listener bound to one activity.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.view.View;

final class DetailsViewClickListener implements View.OnClickListener {

  private final FamousDoctorDetailsActivity activity;

  private DetailsViewClickListener(FamousDoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FamousDoctorDetailsActivity activity) {
    return new DetailsViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onReportClick((View) view);

  }

}
