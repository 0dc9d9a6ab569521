/*
 * Adapts an RxJava Action1 callback into a call on a SelectMedicineActivity, so each value a
 * subscription emits reaches that activity's onDataLoaded.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.obsavo.mobiledoctor.response.DiscoverDrugBean;

import rx.functions.Action1;

final class DrugResultAction implements Action1 {
  private final SelectMedicineActivity activity;

  private DrugResultAction(SelectMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object data) {
    // The raw Action1 hands over an Object; a value that is not a DiscoverDrugBean fails here with
    // ClassCastException.
    this.activity.onDataLoaded((DiscoverDrugBean) data);
  }

  public static Action1 wrap(SelectMedicineActivity activity) {
    return new DrugResultAction(activity);
  }
}
