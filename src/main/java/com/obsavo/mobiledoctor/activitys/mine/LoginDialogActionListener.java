/*
 * Adapts a MaterialDialog button callback to LoginActivity. create binds a new instance to the
 * given activity. Each click on the button it is attached to passes the dialog and the pressed
 * DialogAction unchanged to activity.exitOnDenied, which decides what happens.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class LoginDialogActionListener implements MaterialDialog.SingleButtonCallback {
  private final LoginActivity activity;

  private LoginDialogActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(LoginActivity activity) {
    return wrap(activity);
  }

  private static MaterialDialog.SingleButtonCallback wrap(LoginActivity activity) {
    return new LoginDialogActionListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.exitOnDenied(dialog, which);
  }
}
