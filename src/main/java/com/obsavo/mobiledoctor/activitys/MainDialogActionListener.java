/*
 * Adapts a MaterialDialog single-button callback to MainActivity, so a button press in the dialog
 * reaches onExitClicked on the activity captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogActionListener implements MaterialDialog.SingleButtonCallback {

  private final MainActivity activity;

  private MainDialogActionListener(MainActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
    return new MainDialogActionListener(activity);
  }

  private static MaterialDialog.SingleButtonCallback obtain(MainActivity activity) {
    return new MainDialogActionListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    // The dialog and the pressed DialogAction pass through unchanged, so onExitClicked decides per
    // button what happens, including whether the dialog closes.
    activity.onExitClicked(dialog, which);
  }
}
