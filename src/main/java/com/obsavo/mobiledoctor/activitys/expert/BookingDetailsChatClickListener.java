/*
 * Forwards clicks to BookingDetailsActivity.onChatClicked with the clicked view; nothing is
 * computed here.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsChatClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsChatClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Any exception thrown by the activity method propagates out of this click callback unchanged.
    activity.onChatClicked(view);
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsChatClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsChatClickListener(activity);
  }
}
