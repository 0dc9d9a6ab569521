/*
 * Sends a click to goToLogin on the DoctorDetailsActivity captured by create, together with the
 * clicked view; the private constructor makes create the only factory.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
  private final DoctorDetailsActivity activity;

  private LoginClickListener(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DoctorDetailsActivity activity) {
    return new LoginClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.goToLogin(view);
  }
}
