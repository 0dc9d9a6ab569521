/*
 * Rx Action1 bound to a MedicationChartActivity. It casts each emitted value to a raw List and
 * hands it to activity.showMedications; a non-List value throws ClassCastException at the cast.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import java.util.List;

import rx.functions.Action1;

final class MedicationChartListAction implements Action1 {
  private final MedicationChartActivity activity;

  private MedicationChartListAction(MedicationChartActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MedicationChartActivity activity) {
    return wrap(activity);
  }

  private static Action1 wrap(MedicationChartActivity activity) {
    return new MedicationChartListAction(activity);
  }

  @Override
  public void call(Object result) {
    activity.showMedications((List) result);
  }
}
