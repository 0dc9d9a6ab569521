/*
 * Stateless click listener kept as one shared instance returned by getInstance; every click goes
 * to the static DoctorDetailsActivity.ignoreClick with the clicked view.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class IgnoredClickListener implements View.OnClickListener {
  private static final IgnoredClickListener INSTANCE = new IgnoredClickListener();

  private IgnoredClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(View view) {
    DoctorDetailsActivity.ignoreClick(view);
  }
}
