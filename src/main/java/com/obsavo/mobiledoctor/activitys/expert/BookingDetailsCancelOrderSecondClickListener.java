/*
 * Binds a view click to BookingDetailsActivity.askCancelOrderSecond; the clicked view is forwarded
 * as is and the activity does the work.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsCancelOrderSecondClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsCancelOrderSecondClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.askCancelOrderSecond(view);
  }

  /**
   * Builds a new listener tied to the given activity; the private constructor makes this the only
   * way in from outside the class.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsCancelOrderSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsCancelOrderSecondClickListener(activity);
  }
}
