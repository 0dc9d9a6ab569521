/*
 * Adapts an Rx Action1 to MainActivity: each emitted value is cast to IMAccountBean and handed to
 * saveImAccount on the captured activity.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.IMAccountBean;

final class MainImAccountCallback implements rx.functions.Action1 {

  private final MainActivity activity;

  private MainImAccountCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MainActivity activity) {
    return new MainImAccountCallback(activity);
  }

  private static rx.functions.Action1 obtain(MainActivity activity) {
    return new MainImAccountCallback(activity);
  }

  @Override
  public void call(Object imAccountBean) {
    // A value of any other type fails here with ClassCastException.
    activity.saveImAccount((IMAccountBean) imAccountBean);
  }
}
