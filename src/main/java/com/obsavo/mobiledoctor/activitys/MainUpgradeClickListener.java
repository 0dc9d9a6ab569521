/*
 * Binds one UpgradeBean to an UpdateDialog button listener, so a click calls onUpgradeDialogClick
 * on MainActivity with that bean plus the dialog and clicked view.
 */
package com.obsavo.mobiledoctor.activitys;

import android.view.View;

import com.obsavo.mobiledoctor.response.UpgradeBean;
import com.obsavo.mobiledoctor.view.UpdateDialog;

final class MainUpgradeClickListener implements UpdateDialog.ButtonClickListener {

  private final MainActivity activity;

  /**
   * Fixed at creation, so each listener always reports the same upgrade, whichever dialog or view
   * triggers it.
   */
  private final UpgradeBean bean;

  private MainUpgradeClickListener(MainActivity activity, UpgradeBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static UpdateDialog.ButtonClickListener create(MainActivity activity, UpgradeBean bean) {
    return new MainUpgradeClickListener(activity, bean);
  }

  private static UpdateDialog.ButtonClickListener obtain(MainActivity activity, UpgradeBean bean) {
    return new MainUpgradeClickListener(activity, bean);
  }

  @Override
  public void onClick(UpdateDialog updateDialog, View v) {
    activity.onUpgradeDialogClick(bean, updateDialog, v);
  }
}
