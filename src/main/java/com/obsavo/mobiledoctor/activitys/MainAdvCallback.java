package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.AdvBean;

final class MainAdvCallback implements rx.b.c {

  private final MainActivity activity;

  private MainAdvCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.b.c create(MainActivity activity) {
    return new MainAdvCallback(activity);
  }

  private static rx.b.c obtain(MainActivity activity) {
    return new MainAdvCallback(activity);
  }

  @Override
  public void call(Object bean) {
    activity.showAdvPopup((AdvBean) bean);
  }
}
