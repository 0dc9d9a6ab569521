/*
 * Sends every change of a wheel to UseMedicineDialogActivity.onMinuteChanged, passing the wheel,
 * its old index and its new index unchanged, so the activity can react to the minute value.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class UseMedicineDialogWheelChangeListener implements OnWheelChangedListener {
  private final UseMedicineDialogActivity activity;

  private UseMedicineDialogWheelChangeListener(UseMedicineDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    activity.onMinuteChanged(wheel, oldValue, newValue);
  }

  /**
   * The constructor is private, so this factory is the only way to build the listener.
   */
  public static OnWheelChangedListener create(UseMedicineDialogActivity activity) {
    return new UseMedicineDialogWheelChangeListener(activity);
  }
}
