/*
 * Forwards each click on a view to BookingDetailsActivity.askCancelBookConfirm, passing the
 * clicked view, so the activity keeps the cancel logic and this object only binds it to a view.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsCancelBookConfirmClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsCancelBookConfirmClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.askCancelBookConfirm(view);
  }

  /**
   * This is the public way in because the constructor is private; each call returns a new
   * listener.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsCancelBookConfirmClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsCancelBookConfirmClickListener(activity);
  }
}
