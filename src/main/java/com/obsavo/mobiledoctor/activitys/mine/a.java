package com.obsavo.mobiledoctor.activitys.mine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Passes dialog button clicks to AboutActivity.callService together with the dialog and the action.
 */
final class a implements MaterialDialog.SingleButtonCallback {
  private final AboutActivity activity;

  private a(AboutActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new callback bound to the given activity.
   */
  public static MaterialDialog.SingleButtonCallback a(AboutActivity activity) {
    return new a(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    activity.callService(dialog, action);
  }
}
