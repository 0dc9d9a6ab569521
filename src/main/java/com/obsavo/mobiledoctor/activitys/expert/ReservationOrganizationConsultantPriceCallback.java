/*
 * Action1 that casts each received value to Double and passes it to
 * ReservationOrganizationConsultantActivity.applyDiscount.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import rx.functions.Action1;

final class ReservationOrganizationConsultantPriceCallback implements Action1 {
  private final ReservationOrganizationConsultantActivity activity;

  private ReservationOrganizationConsultantPriceCallback(
      ReservationOrganizationConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // The cast needs a boxed Double: an Integer or Float value throws ClassCastException rather
    // than being widened, and null is passed on as is.
    activity.applyDiscount((Double) value);
  }

  public static Action1 create(ReservationOrganizationConsultantActivity activity) {
    return new ReservationOrganizationConsultantPriceCallback(activity);
  }

  private static Action1 newInstance(ReservationOrganizationConsultantActivity activity) {
    return new ReservationOrganizationConsultantPriceCallback(activity);
  }
}
