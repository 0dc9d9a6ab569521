/*
 * Routes a click to SetMedicineActivity.onMorningClick with the clicked view, holding the activity
 * in a final field for as long as this listener object lives.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class SetMedicineMorningClickRelay implements View.OnClickListener {
  private final SetMedicineActivity activity;

  private SetMedicineMorningClickRelay(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    this.activity.onMorningClick(view);
  }

  public static View.OnClickListener wrap(SetMedicineActivity activity) {
    return new SetMedicineMorningClickRelay(activity);
  }
}
