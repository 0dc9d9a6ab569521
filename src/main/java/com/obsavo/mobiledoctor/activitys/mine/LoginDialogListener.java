/*
 * Adapts a MaterialDialog button callback to LoginActivity. create binds an instance to the
 * activity. Each click on the button it is attached to forwards the dialog and the pressed
 * DialogAction, unchanged, to activity.openAppSettings.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class LoginDialogListener implements MaterialDialog.SingleButtonCallback {
  private final LoginActivity activity;

  private LoginDialogListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(LoginActivity activity) {
    return wrap(activity);
  }

  private static MaterialDialog.SingleButtonCallback wrap(LoginActivity activity) {
    return new LoginDialogListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.openAppSettings(dialog, which);
  }
}
