/*
 * Hands each MaterialDialog list selection to SetMedicineActivity.onEveningDosageSelected with the
 * dialog, item view, position and text unchanged, so the activity handles the evening choice.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class SetMedicineDialogConfirmListener implements MaterialDialog.ListCallback {
  private final SetMedicineActivity activity;

  private SetMedicineDialogConfirmListener(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    activity.onEveningDosageSelected(dialog, itemView, position, text);
  }

  /**
   * The constructor is private, so this factory is the only way to build the callback.
   */
  public static MaterialDialog.ListCallback create(SetMedicineActivity activity) {
    return new SetMedicineDialogConfirmListener(activity);
  }
}
