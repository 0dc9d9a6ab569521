/*
 * Runnable bound to a SettingActivity whose run only calls activity.logout2. It keeps no other
 * state, so each instance is tied to the single activity passed to create.
 */
package com.obsavo.mobiledoctor.activitys.mine;

final class SettingRefreshAction implements Runnable {
  private final SettingActivity activity;

  private SettingRefreshAction(SettingActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SettingActivity activity) {
    return wrap(activity);
  }

  private static Runnable wrap(SettingActivity activity) {
    return new SettingRefreshAction(activity);
  }

  @Override
  public void run() {
    activity.logout2();
  }
}
