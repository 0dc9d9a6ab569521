/*
 * Adapts an RxJava Action1 so each value a subscription emits is cast to a List and handed to
 * NewUserMedicineManageListActivity.showMedicines.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import java.util.List;

import rx.functions.Action1;

final class ManageListLoadAction implements Action1 {
  private final NewUserMedicineManageListActivity activity;

  private ManageListLoadAction(NewUserMedicineManageListActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object data) {
    // Raw List cast: element types are not checked here, only that the value is a List or null.
    this.activity.showMedicines((List) data);
  }

  public static Action1 wrap(NewUserMedicineManageListActivity activity) {
    return new ManageListLoadAction(activity);
  }
}
