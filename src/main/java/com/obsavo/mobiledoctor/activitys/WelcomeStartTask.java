/*
 * Wraps WelcomeActivity.navigateNext in a Runnable, so it can be scheduled and run later against
 * the activity captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

final class WelcomeStartTask implements Runnable {

  private final WelcomeActivity activity;

  private WelcomeStartTask(WelcomeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WelcomeActivity activity) {
    return new WelcomeStartTask(activity);
  }

  private static Runnable obtain(WelcomeActivity activity) {
    return new WelcomeStartTask(activity);
  }

  @Override
  public void run() {
    activity.navigateNext();
  }
}
