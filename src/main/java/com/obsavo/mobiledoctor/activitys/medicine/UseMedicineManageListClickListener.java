/*
 * Sends a click on a list row to MedicineRemindHolder.editMedicine, together with the row position
 * that was captured when the listener was created.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class UseMedicineManageListClickListener implements View.OnClickListener {
  private final UseMedicineManageListActivity.MedicineRemindHolder adapter;

  /**
   * The position is fixed at creation, so a listener left on a row that now shows another index
   * still reports the old one.
   */
  private final int position;

  private UseMedicineManageListClickListener(UseMedicineManageListActivity.MedicineRemindHolder adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.editMedicine(position, view);
  }

  public static View.OnClickListener create(UseMedicineManageListActivity.MedicineRemindHolder adapter,
      int position) {
    return new UseMedicineManageListClickListener(adapter, position);
  }
}
