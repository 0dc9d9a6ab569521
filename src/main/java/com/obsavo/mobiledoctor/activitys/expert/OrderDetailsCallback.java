/*
 * Rx callback that casts each emitted value to OrderDrderBean and hands it, with the activity
 * captured by create, to the static BookingDetailsActivity.fillOrderViews.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.OrderDrderBean;

import rx.functions.Action1;

final class OrderDetailsCallback implements Action1 {
  private final BookingDetailsActivity activity;

  private OrderDetailsCallback(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(BookingDetailsActivity activity) {
    return new OrderDetailsCallback(activity);
  }

  /**
   * A value of another type fails with ClassCastException before fillOrderViews is reached.
   */
  @Override public void call(Object o) {
    BookingDetailsActivity.fillOrderViews(activity, (OrderDrderBean) o);
  }
}
