/*
 * Gives the holder framework a HolderCreator that builds each row holder by calling
 * UseMedicineManageListActivity.createHolder.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.tortenor.applibrary.view.holder.Holder;
import com.tortenor.applibrary.view.holder.HolderCreator;

final class UseMedicineManageListSource implements HolderCreator {
  private final UseMedicineManageListActivity activity;

  private UseMedicineManageListSource(UseMedicineManageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Holder createHolder() {
    // Each call returns whatever the activity creates, so the activity decides whether holders are
    // new or shared.
    return activity.createHolder();
  }

  public static HolderCreator create(UseMedicineManageListActivity activity) {
    return new UseMedicineManageListSource(activity);
  }
}
