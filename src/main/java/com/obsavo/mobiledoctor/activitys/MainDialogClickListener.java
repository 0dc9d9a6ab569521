/*
 * Adapts a MaterialDialog single-button callback to MainActivity, so a button press in the dialog
 * reaches openAppSettings on the activity captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogClickListener implements MaterialDialog.SingleButtonCallback {

  private final MainActivity activity;

  private MainDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new MainDialogClickListener(activity);
  }

  private static MaterialDialog.SingleButtonCallback obtain(MainActivity activity) {
    return new MainDialogClickListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    // The dialog and the pressed DialogAction pass through unchanged, so openAppSettings can tell
    // which button fired and act on that dialog.
    activity.openAppSettings(dialog, which);
  }
}
