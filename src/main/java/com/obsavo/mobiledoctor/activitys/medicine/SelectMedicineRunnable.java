/*
 * Wraps SelectMedicineActivity.autoRefreshList in a Runnable so it can be posted or scheduled;
 * each run calls it once on whichever thread runs it.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

final class SelectMedicineRunnable implements Runnable {
  private final SelectMedicineActivity activity;

  private SelectMedicineRunnable(SelectMedicineActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    this.activity.autoRefreshList();
  }

  public static Runnable wrap(SelectMedicineActivity activity) {
    return new SelectMedicineRunnable(activity);
  }
}
