/*
 * Wraps a call to measureHeaderHeight on the DoctorDetailsActivity given to create as a Runnable,
 * so the call happens whenever, and on whichever thread, the runnable is run.
 */
package com.obsavo.mobiledoctor.activitys.expert;

final class DoctorDetailsRunnable implements Runnable {
  private final DoctorDetailsActivity activity;

  private DoctorDetailsRunnable(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(DoctorDetailsActivity activity) {
    return new DoctorDetailsRunnable(activity);
  }

  @Override public void run() {
    activity.measureHeaderHeight();
  }
}
