/*
 * Runnable that calls ReservationVideoActivity.scrollToTop when run, so that call can be posted
 * wherever a Runnable is accepted.
 */
package com.obsavo.mobiledoctor.activitys.expert;

final class ReservationVideoRunnable implements Runnable {
  private final ReservationVideoActivity activity;

  private ReservationVideoRunnable(ReservationVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.scrollToTop();
  }

  /**
   * Returns a new Runnable on each call, tied to the given activity.
   */
  public static Runnable create(ReservationVideoActivity activity) {
    return new ReservationVideoRunnable(activity);
  }

  private static Runnable newInstance(ReservationVideoActivity activity) {
    return new ReservationVideoRunnable(activity);
  }
}
