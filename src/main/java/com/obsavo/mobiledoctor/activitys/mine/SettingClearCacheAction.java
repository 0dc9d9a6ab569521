/*
 * Runnable bound to one SettingActivity whose run only calls activity.hideProgress. Because the
 * constructor is private, code outside the class can build one only through create.
 */
package com.obsavo.mobiledoctor.activitys.mine;

final class SettingClearCacheAction implements Runnable {
  private final SettingActivity activity;

  private SettingClearCacheAction(SettingActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SettingActivity activity) {
    return wrap(activity);
  }

  private static Runnable wrap(SettingActivity activity) {
    return new SettingClearCacheAction(activity);
  }

  @Override
  public void run() {
    activity.hideProgress();
  }
}
