/*
 * Wraps FamousDoctorDetailsActivity.computeScrollRange as a Runnable, so whatever runs or posts it
 * makes that call on the activity passed to create.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

final class DetailsRunnable implements Runnable {

  private final FamousDoctorDetailsActivity activity;

  private DetailsRunnable(FamousDoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FamousDoctorDetailsActivity activity) {
    return new DetailsRunnable(activity);
  }

  @Override
  public void run() {
    activity.computeScrollRange();

  }

}
