/*
 * Routes clicks to BookingDetailsActivity.onOrganizationTapped, forwarding the clicked view; the
 * class keeps no state besides the activity reference.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class BookingDetailsOrganizationClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private BookingDetailsOrganizationClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onOrganizationTapped(view);
  }

  /**
   * Hands out a fresh listener per call; the private constructor means outside callers must create
   * listeners through here.
   */
  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new BookingDetailsOrganizationClickListener(activity);
  }

  private static View.OnClickListener newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsOrganizationClickListener(activity);
  }
}
