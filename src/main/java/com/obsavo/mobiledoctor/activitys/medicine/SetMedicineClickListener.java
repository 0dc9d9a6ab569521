/*
 * Turns a view click into a call to SetMedicineActivity.onSaveClick, passing the clicked view
 * through unchanged.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class SetMedicineClickListener implements View.OnClickListener {
  private final SetMedicineActivity activity;

  private SetMedicineClickListener(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSaveClick(view);
  }

  public static View.OnClickListener create(SetMedicineActivity activity) {
    return new SetMedicineClickListener(activity);
  }
}
