/*
 * Forwards clicks to BookingDetailsActivity.onChatTapped with the clicked view; this is a separate
 * entry point from onChatClicked.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsChatTapListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsChatTapListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onChatTapped(view);
  }

  /**
   * Each call yields a distinct listener holding the given activity, which stays reachable for as
   * long as the listener is referenced.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsChatTapListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsChatTapListener(activity);
  }
}
