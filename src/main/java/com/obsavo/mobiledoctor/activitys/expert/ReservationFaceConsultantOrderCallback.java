/*
 * Action1 that casts each received value to FaceToFaceOrderBean and passes it to
 * ReservationFaceConsultantActivity.openPayPage.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.FaceToFaceOrderBean;

import rx.functions.Action1;

final class ReservationFaceConsultantOrderCallback implements Action1 {
  private final ReservationFaceConsultantActivity activity;

  private ReservationFaceConsultantOrderCallback(ReservationFaceConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // A value that is not a FaceToFaceOrderBean throws ClassCastException here, so openPayPage
    // only ever receives that type or null.
    activity.openPayPage((FaceToFaceOrderBean) value);
  }

  public static Action1 create(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantOrderCallback(activity);
  }

  private static Action1 newInstance(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantOrderCallback(activity);
  }
}
