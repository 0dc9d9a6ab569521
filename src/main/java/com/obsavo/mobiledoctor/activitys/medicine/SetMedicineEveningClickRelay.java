/*
 * Routes a click to SetMedicineActivity.onEveningClick, passing the clicked view along; the
 * constructor is private, so wrap is the only way to obtain one.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class SetMedicineEveningClickRelay implements View.OnClickListener {
  private final SetMedicineActivity activity;

  private SetMedicineEveningClickRelay(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    this.activity.onEveningClick(view);
  }

  public static View.OnClickListener wrap(SetMedicineActivity activity) {
    return new SetMedicineEveningClickRelay(activity);
  }
}
