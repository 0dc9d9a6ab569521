/*
 * Sends a long press on a list row to MedicineRemindHolder.showDeleteMenu with the captured row
 * position.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

final class UseMedicineManageListLongClickListener implements View.OnLongClickListener {
  private final UseMedicineManageListActivity.MedicineRemindHolder adapter;

  private final int position;

  private UseMedicineManageListLongClickListener(UseMedicineManageListActivity.MedicineRemindHolder adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view) {
    // Android treats true as a consumed long press, so the holder's result decides whether a
    // normal click also fires.
    return adapter.showDeleteMenu(position, view);
  }

  public static View.OnLongClickListener create(
      UseMedicineManageListActivity.MedicineRemindHolder adapter, int position) {
    return new UseMedicineManageListLongClickListener(adapter, position);
  }
}
