/*
 * Action1 that casts each received value to a raw List and passes it to
 * ReservationFaceConsultantActivity.setupTimeTabs.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import java.util.List;

import rx.functions.Action1;

final class ReservationFaceConsultantListCallback implements Action1 {
  private final ReservationFaceConsultantActivity activity;

  private ReservationFaceConsultantListCallback(ReservationFaceConsultantActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // Only the List type is checked; the elements reach setupTimeTabs unchecked and in their
    // original order.
    activity.setupTimeTabs((List) value);
  }

  public static Action1 create(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantListCallback(activity);
  }

  private static Action1 newInstance(ReservationFaceConsultantActivity activity) {
    return new ReservationFaceConsultantListCallback(activity);
  }
}
