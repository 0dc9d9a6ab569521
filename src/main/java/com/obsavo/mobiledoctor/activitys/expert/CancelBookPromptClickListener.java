/*
 * Turns a view click into a call to askCancelBookPrompt on the BookingDetailsActivity captured by
 * create; the private constructor leaves create as the only way to build one.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class CancelBookPromptClickListener implements View.OnClickListener {
  private final BookingDetailsActivity activity;

  private CancelBookPromptClickListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BookingDetailsActivity activity) {
    return new CancelBookPromptClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.askCancelBookPrompt(view);
  }
}
