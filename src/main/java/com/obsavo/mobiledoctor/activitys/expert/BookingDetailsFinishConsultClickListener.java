/*
 * Relays view clicks to BookingDetailsActivity.onFinishConsultClicked, passing the clicked view
 * along; the only state the listener keeps is the activity it was created for.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsFinishConsultClickListener implements View.OnClickListener {
  /**
   * Clicks always go to this activity, which is fixed when create builds the listener.
   */
  private final BookingDetailsActivity activity;

  private BookingDetailsFinishConsultClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onFinishConsultClicked(view);
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsFinishConsultClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsFinishConsultClickListener(activity);
  }
}
