/*
 * Turns a view click into a call to BookingDetailsActivity.askCancelOrder, handing over the view
 * that was clicked.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsCancelOrderClickListener implements View.OnClickListener {
  /**
   * Fixed after construction, so every click from this listener reaches the same activity
   * instance.
   */
  private final BookingDetailsActivity activity;

  private BookingDetailsCancelOrderClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.askCancelOrder(view);
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsCancelOrderClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsCancelOrderClickListener(activity);
  }
}
