/*
 * Routes clicks from any view it is set on into FamousDoctorDetailsActivity.onLoginClick, passing
 * the clicked view. Each create call binds a new listener to one activity.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {

  private final FamousDoctorDetailsActivity activity;

  private DetailsClickListener(FamousDoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FamousDoctorDetailsActivity activity) {
    return new DetailsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onLoginClick((View) view);

  }

}
