/*
 * Routes a view click to SetMedicineActivity.onBedtimeClick with the clicked view. The morning,
 * noon and evening relays share this shape and differ only in the activity method they call.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class SetMedicineBedtimeClickRelay implements View.OnClickListener {
  private final SetMedicineActivity activity;

  private SetMedicineBedtimeClickRelay(SetMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    this.activity.onBedtimeClick(v);
  }

  public static View.OnClickListener wrap(SetMedicineActivity activity) {
    return new SetMedicineBedtimeClickRelay(activity);
  }
}
