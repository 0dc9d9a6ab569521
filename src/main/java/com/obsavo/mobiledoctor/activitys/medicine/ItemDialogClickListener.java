/*
 * Ties a list position to a MaterialDialog button callback so that a press on the dialog calls
 * confirmDelete on NewUserMedicineManageListActivity for that position. The constructor is
 * private, so instances come only from wrap.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ItemDialogClickListener implements MaterialDialog.SingleButtonCallback {
  private final NewUserMedicineManageListActivity activity;
  /**
   * Captured when the callback is built and final, so it is not updated if the list shifts before
   * the button is pressed.
   */
  private final int position;

  private ItemDialogClickListener(NewUserMedicineManageListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    // The dialog and the pressed button are passed through unchanged; no button is filtered here,
    // so every press reaches confirmDelete.
    this.activity.confirmDelete(this.position, dialog, which);
  }

  public static MaterialDialog.SingleButtonCallback wrap(NewUserMedicineManageListActivity activity, int position) {
    return new ItemDialogClickListener(activity, position);
  }
}
