/*
 * Action1 that casts each received value to a raw List and hands it to
 * ReservationVideoActivity.setupTabs.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import java.util.List;

import rx.functions.Action1;

final class ReservationVideoListCallback implements Action1 {
  private final ReservationVideoActivity activity;

  private ReservationVideoListCallback(ReservationVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // Only the List type is checked here; element types are left to setupTabs.
    activity.setupTabs((List) value);
  }

  public static Action1 create(ReservationVideoActivity activity) {
    return new ReservationVideoListCallback(activity);
  }

  private static Action1 newInstance(ReservationVideoActivity activity) {
    return new ReservationVideoListCallback(activity);
  }
}
