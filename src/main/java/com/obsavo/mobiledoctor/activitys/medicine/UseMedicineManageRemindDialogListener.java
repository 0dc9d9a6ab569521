/*
 * Ties a delete menu dialog to one reminder. The UseMedicineRemindBean is stored when the dialog
 * is built, and each selection is passed to MedicineRemindHolder.confirmDelete with that bean. The
 * handler therefore knows which reminder the menu refers to, even though the dialog callback
 * carries only the dialog, item view, position and text.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.response.UseMedicineRemindBean;

final class UseMedicineManageRemindDialogListener implements MaterialDialog.ListCallback {
  private final UseMedicineManageListActivity.MedicineRemindHolder adapter;

  private final UseMedicineRemindBean bean;

  private UseMedicineManageRemindDialogListener(UseMedicineManageListActivity.MedicineRemindHolder adapter,
      UseMedicineRemindBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    adapter.confirmDelete(bean, dialog, itemView, position, text);
  }

  public static MaterialDialog.ListCallback create(UseMedicineManageListActivity.MedicineRemindHolder adapter,
      UseMedicineRemindBean bean) {
    return new UseMedicineManageRemindDialogListener(adapter, bean);
  }
}
