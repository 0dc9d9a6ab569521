/*
 * Adapts an Rx Action1 to MainActivity: each emitted value is cast to AdvBean and handed to
 * showAdvPopup on the activity captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.AdvBean;

final class MainAdvCallback implements rx.functions.Action1 {

  private final MainActivity activity;

  private MainAdvCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MainActivity activity) {
    return new MainAdvCallback(activity);
  }

  private static rx.functions.Action1 obtain(MainActivity activity) {
    return new MainAdvCallback(activity);
  }

  @Override
  public void call(Object bean) {
    // A value that is not an AdvBean fails here with ClassCastException.
    activity.showAdvPopup((AdvBean) bean);
  }
}
