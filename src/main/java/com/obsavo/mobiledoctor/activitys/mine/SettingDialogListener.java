/*
 * MaterialDialog button callback bound to a SettingActivity. create wraps the activity, and each
 * click forwards the dialog and the pressed DialogAction unchanged to activity.saveUpdateTime, so
 * any check of which button was pressed happens there.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SettingDialogListener implements MaterialDialog.SingleButtonCallback {
  private final SettingActivity activity;

  private SettingDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(SettingActivity activity) {
    return wrap(activity);
  }

  private static MaterialDialog.SingleButtonCallback wrap(SettingActivity activity) {
    return new SettingDialogListener(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.saveUpdateTime(dialog, which);
  }
}
