/*
 * Rx Action1 bound to a UserReportsActivity. It casts each emitted value to Boolean and hands it
 * to activity.onReportSubmitted; a non-Boolean value throws ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import rx.functions.Action1;

final class UserReportsResultAction implements Action1 {
  private final UserReportsActivity activity;

  private UserReportsResultAction(UserReportsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UserReportsActivity activity) {
    return wrap(activity);
  }

  private static Action1 wrap(UserReportsActivity activity) {
    return new UserReportsResultAction(activity);
  }

  @Override
  public void call(Object result) {
    activity.onReportSubmitted((Boolean) result);
  }
}
