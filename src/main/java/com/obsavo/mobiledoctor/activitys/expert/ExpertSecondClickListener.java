/*
 * Sends view clicks to ExpertActivity.sortByComprehensive with the clicked view, so a click on the
 * bound view triggers that sort in the activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class ExpertSecondClickListener implements View.OnClickListener {
  private final ExpertActivity activity;

  private ExpertSecondClickListener(ExpertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.sortByComprehensive(view);
  }

  /**
   * Returns a new listener on each call.
   */
  public static View.OnClickListener create(ExpertActivity activity) {
    return new ExpertSecondClickListener(activity);
  }

  private static View.OnClickListener newInstance(ExpertActivity activity) {
    return new ExpertSecondClickListener(activity);
  }
}
