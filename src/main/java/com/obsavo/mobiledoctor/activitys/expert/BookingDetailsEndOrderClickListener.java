/*
 * Hands each click to BookingDetailsActivity.onEndOrderClicked with the source view, keeping the
 * end-order logic inside the activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsEndOrderClickListener implements View.OnClickListener {
  /**
   * Final and set once, so the listener cannot be pointed at another activity after creation.
   */
  private final BookingDetailsActivity activity;

  private BookingDetailsEndOrderClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onEndOrderClicked(view);
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsEndOrderClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsEndOrderClickListener(activity);
  }
}
