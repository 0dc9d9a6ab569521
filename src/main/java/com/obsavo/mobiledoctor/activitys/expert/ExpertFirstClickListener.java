/*
 * Forwards view clicks to ExpertActivity.dismissPopupFromView together with the clicked view.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class ExpertFirstClickListener implements View.OnClickListener {
  private final ExpertActivity activity;

  private ExpertFirstClickListener(ExpertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dismissPopupFromView(view);
  }

  /**
   * Creates a new listener on each call, bound to the given activity; the constructor is private,
   * so this is the public route.
   */
  public static View.OnClickListener create(ExpertActivity activity) {
    return new ExpertFirstClickListener(activity);
  }

  private static View.OnClickListener newInstance(ExpertActivity activity) {
    return new ExpertFirstClickListener(activity);
  }
}
