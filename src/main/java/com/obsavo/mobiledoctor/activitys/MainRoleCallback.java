package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.RoleBean;

final class MainRoleCallback implements rx.b.c {

  private final MainActivity activity;

  private MainRoleCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.b.c create(MainActivity activity) {
    return new MainRoleCallback(activity);
  }

  private static rx.b.c obtain(MainActivity activity) {
    return new MainRoleCallback(activity);
  }

  @Override
  public void call(Object bean) {
    activity.openRoleDetail((RoleBean) bean);
  }
}
