/*
 * Action1 that casts each received value to DiscountMoneyBean and hands it to
 * ReservationFaceConsultantActivity.showDiscount.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.DiscountMoneyBean;

import rx.functions.Action1;

final class ReservationFaceConsultantDiscountCallback implements Action1 {
  private final ReservationFaceConsultantActivity activity;

  private ReservationFaceConsultantDiscountCallback(ReservationFaceConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // The cast is the only check: a mismatched type throws ClassCastException before showDiscount
    // runs, and null goes through unchanged.
    activity.showDiscount((DiscountMoneyBean) value);
  }

  public static Action1 create(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantDiscountCallback(activity);
  }

  private static Action1 newInstance(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantDiscountCallback(activity);
  }
}
