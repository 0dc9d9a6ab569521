/*
 * Runnable that calls OrganizationDoctorReservationActivity.initScrollThreshold when run, so the
 * call can be queued wherever a Runnable is accepted.
 */
package com.obsavo.mobiledoctor.activitys.expert;

final class OrganizationDoctorReservationRunnable implements Runnable {
  private final OrganizationDoctorReservationActivity activity;

  private OrganizationDoctorReservationRunnable(OrganizationDoctorReservationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // This runs on whichever thread executes the Runnable; nothing here switches threads.
    activity.initScrollThreshold();
  }

  public static Runnable create(OrganizationDoctorReservationActivity activity) {
    return new OrganizationDoctorReservationRunnable(activity);
  }

  private static Runnable newInstance(OrganizationDoctorReservationActivity activity) {
    return new OrganizationDoctorReservationRunnable(activity);
  }
}
