/*
 * Action1 that casts each received value to FaceToFaceOrderBean and hands it to
 * ReservationOrganizationConsultantActivity.openPayment; it mirrors
 * ReservationFaceConsultantOrderCallback but targets a different activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.FaceToFaceOrderBean;

import rx.functions.Action1;

final class ReservationOrganizationConsultantOrderCallback implements Action1 {
  private final ReservationOrganizationConsultantActivity activity;

  private ReservationOrganizationConsultantOrderCallback(
      ReservationOrganizationConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException before openPayment runs, and null passes
    // through.
    activity.openPayment((FaceToFaceOrderBean) value);
  }

  public static Action1 create(ReservationOrganizationConsultantActivity activity) {
    return new ReservationOrganizationConsultantOrderCallback(activity);
  }

  private static Action1 newInstance(ReservationOrganizationConsultantActivity activity) {
    return new ReservationOrganizationConsultantOrderCallback(activity);
  }
}
