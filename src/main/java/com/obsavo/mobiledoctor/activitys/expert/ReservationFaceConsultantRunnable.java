/*
 * Runnable that calls ReservationFaceConsultantActivity.scrollToBottom when run, letting the
 * activity queue that call wherever a Runnable is accepted.
 */
package com.obsavo.mobiledoctor.activitys.expert;

final class ReservationFaceConsultantRunnable implements Runnable {
  private final ReservationFaceConsultantActivity activity;

  private ReservationFaceConsultantRunnable(ReservationFaceConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.scrollToBottom();
  }

  /**
   * Returns a new Runnable on each call, each holding the given activity.
   */
  public static Runnable create(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantRunnable(activity);
  }

  private static Runnable newInstance(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantRunnable(activity);
  }
}
