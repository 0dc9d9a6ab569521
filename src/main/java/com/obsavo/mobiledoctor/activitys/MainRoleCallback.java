/*
 * Adapts an Rx Action1 to MainActivity: each emitted value is cast to RoleBean and handed to
 * openRoleDetail on the captured activity.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.RoleBean;

final class MainRoleCallback implements rx.functions.Action1 {

  private final MainActivity activity;

  private MainRoleCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MainActivity activity) {
    return new MainRoleCallback(activity);
  }

  private static rx.functions.Action1 obtain(MainActivity activity) {
    return new MainRoleCallback(activity);
  }

  @Override
  public void call(Object bean) {
    // A value that is not a RoleBean fails here with ClassCastException.
    activity.openRoleDetail((RoleBean) bean);
  }
}
