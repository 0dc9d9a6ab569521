package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.IMAccountBean;

final class MainImAccountCallback implements rx.b.c {

  private final MainActivity activity;

  private MainImAccountCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.b.c create(MainActivity activity) {
    return new MainImAccountCallback(activity);
  }

  private static rx.b.c obtain(MainActivity activity) {
    return new MainImAccountCallback(activity);
  }

  @Override
  public void call(Object imAccountBean) {
    activity.saveImAccount((IMAccountBean) imAccountBean);
  }
}
