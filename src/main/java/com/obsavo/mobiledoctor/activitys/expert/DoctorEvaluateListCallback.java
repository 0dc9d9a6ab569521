/*
 * RxJava Action1 that casts each received value to a raw List and hands it to
 * DoctorEvaluateActivity.showLabels.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import java.util.List;

import rx.functions.Action1;

final class DoctorEvaluateListCallback implements Action1 {
  private final DoctorEvaluateActivity activity;

  private DoctorEvaluateListCallback(DoctorEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // The cast checks only that the value is a List, not its element type, and null passes
    // through.
    activity.showLabels((List) value);
  }

  public static Action1 create(DoctorEvaluateActivity activity) {
    return new DoctorEvaluateListCallback(activity);
  }

  private static Action1 newInstance(DoctorEvaluateActivity activity) {
    return new DoctorEvaluateListCallback(activity);
  }
}
