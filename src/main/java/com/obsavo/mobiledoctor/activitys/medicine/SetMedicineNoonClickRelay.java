/*
 * Routes a click to SetMedicineActivity.onNoonClick with the clicked view; wrap returns it typed
 * as a plain View.OnClickListener.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class SetMedicineNoonClickRelay implements View.OnClickListener {
  private final SetMedicineActivity activity;

  private SetMedicineNoonClickRelay(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    this.activity.onNoonClick(view);
  }

  public static View.OnClickListener wrap(SetMedicineActivity activity) {
    return new SetMedicineNoonClickRelay(activity);
  }
}
