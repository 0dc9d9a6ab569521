/*
 * Keeps only the BookingDetailsActivity given to create; the private constructor leaves create as
 * the sole factory, and the clicked view reaches onOrganizationTapped unchanged.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

/**
 * Forwards a click to onOrganizationTapped on the activity captured by create.
 */
final class OrganizationClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private OrganizationClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new OrganizationClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onOrganizationTapped(view);
  }
}
