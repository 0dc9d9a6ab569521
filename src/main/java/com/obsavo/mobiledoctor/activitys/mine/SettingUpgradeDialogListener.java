/*
 * MaterialDialog button callback that carries an UpgradeBean alongside the SettingActivity it was
 * built for. On click it passes that bean, the dialog and the pressed DialogAction to
 * activity.downloadApk.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.response.UpgradeBean;

final class SettingUpgradeDialogListener implements MaterialDialog.SingleButtonCallback {
  private final SettingActivity activity;

  /**
   * Captured at creation, so the click handler receives the same upgrade details the dialog was
   * built with.
   */
  private final UpgradeBean bean;

  private SettingUpgradeDialogListener(SettingActivity activity, UpgradeBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static MaterialDialog.SingleButtonCallback create(SettingActivity activity, UpgradeBean bean) {
    return wrap(activity, bean);
  }

  private static MaterialDialog.SingleButtonCallback wrap(SettingActivity activity, UpgradeBean bean) {
    return new SettingUpgradeDialogListener(activity, bean);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    activity.downloadApk(bean, dialog, which);
  }
}
