/*
 * Rx callback that casts each emitted value to Boolean and passes it to updateCheckInButton on the
 * captured DoctorDetailsActivity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import rx.functions.Action1;

final class DoctorDetailsBooleanCallback implements Action1 {
  private final DoctorDetailsActivity activity;

  private DoctorDetailsBooleanCallback(DoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(DoctorDetailsActivity activity) {
    return new DoctorDetailsBooleanCallback(activity);
  }

  /**
   * A value of any other type fails the cast with ClassCastException.
   */
  @Override public void call(Object o) {
    activity.updateCheckInButton((Boolean) o);
  }
}
