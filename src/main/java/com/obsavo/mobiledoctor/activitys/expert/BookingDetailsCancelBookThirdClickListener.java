/*
 * Routes a view click to BookingDetailsActivity.askCancelBookThird with the clicked view; the
 * listener keeps no state beyond the activity it was built for.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsCancelBookThirdClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsCancelBookThirdClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.askCancelBookThird(view);
  }

  /**
   * Returns a fresh listener on each call, bound to the given activity.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsCancelBookThirdClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsCancelBookThirdClickListener(activity);
  }
}
