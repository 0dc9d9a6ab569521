/*
 * Turns a view click into ExpertActivity.onRefreshClicked, forwarding the clicked view; no state
 * is kept besides the activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class ExpertRefreshClickListener implements View.OnClickListener {
  /**
   * Set once at construction, so every click from this listener reaches this same activity.
   */
  private final ExpertActivity activity;

  private ExpertRefreshClickListener(ExpertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onRefreshClicked(view);
  }

  public static View.OnClickListener create(ExpertActivity activity) {
    return new ExpertRefreshClickListener(activity);
  }

  private static View.OnClickListener newInstance(ExpertActivity activity) {
    return new ExpertRefreshClickListener(activity);
  }
}
