/*
 * When the popup window this listener is registered on is dismissed, it calls
 * ExpertActivity.hidePopup so the activity can respond.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.widget.PopupWindow;

final class ExpertDismissListener implements PopupWindow.OnDismissListener {
  private final ExpertActivity activity;

  private ExpertDismissListener(ExpertActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    // onDismiss takes no arguments, so the activity is not told which popup was dismissed.
    activity.hidePopup();
  }

  public static PopupWindow.OnDismissListener create(ExpertActivity activity) {
    return new ExpertDismissListener(activity);
  }

  private static PopupWindow.OnDismissListener newInstance(ExpertActivity activity) {
    return new ExpertDismissListener(activity);
  }
}
