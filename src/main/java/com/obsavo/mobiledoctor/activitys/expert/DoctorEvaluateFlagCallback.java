/*
 * Passes each emitted value, cast to Boolean, to DoctorEvaluateActivity.handleResult, acting as an
 * RxJava Action1 callback.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import rx.functions.Action1;

final class DoctorEvaluateFlagCallback implements Action1 {
  private final DoctorEvaluateActivity activity;

  private DoctorEvaluateFlagCallback(DoctorEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // A null value passes the cast unchanged, while a value of any other type throws
    // ClassCastException here.
    activity.handleResult((Boolean) value);
  }

  public static Action1 create(DoctorEvaluateActivity activity) {
    return new DoctorEvaluateFlagCallback(activity);
  }

  private static Action1 newInstance(DoctorEvaluateActivity activity) {
    return new DoctorEvaluateFlagCallback(activity);
  }
}
