/*
 * Hands each MaterialDialog list selection to SetMedicineActivity.onBedtimeDosageSelected with the
 * dialog, item view, position and text unchanged, so the activity handles the bedtime choice.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class SetMedicineDialogActionListener implements MaterialDialog.ListCallback {
  private final SetMedicineActivity activity;

  private SetMedicineDialogActionListener(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    activity.onBedtimeDosageSelected(dialog, itemView, position, text);
  }

  /**
   * The constructor is private, so this factory is the only way to build the callback.
   */
  public static MaterialDialog.ListCallback create(SetMedicineActivity activity) {
    return new SetMedicineDialogActionListener(activity);
  }
}
