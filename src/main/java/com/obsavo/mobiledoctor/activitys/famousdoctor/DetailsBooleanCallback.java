/*
 * Adapts an RxJava Action1 for FamousDoctorDetailsActivity. Each emitted value is cast to Boolean
 * and handed to updateCheckInState on the activity given to create.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

final class DetailsBooleanCallback implements rx.functions.Action1 {

  private final FamousDoctorDetailsActivity activity;

  private DetailsBooleanCallback(FamousDoctorDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(FamousDoctorDetailsActivity activity) {
    return new DetailsBooleanCallback(activity);
  }

  @Override
  public void call(Object result) {
    activity.updateCheckInState((Boolean) result);

  }

}
