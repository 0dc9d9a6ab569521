/*
 * Relays wheel-change events to AddUseMedicineRemindActivity.onHourChanged, passing the wheel, old
 * value and new value through unchanged. It pairs with RemindWheelChangeRelay, which sends the
 * same event shape to onMinuteChanged.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class RemindWheelChangeListener implements OnWheelChangedListener {
  private final AddUseMedicineRemindActivity activity;

  private RemindWheelChangeListener(AddUseMedicineRemindActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView view, int oldValue, int newValue) {
    this.activity.onHourChanged(view, oldValue, newValue);
  }

  public static OnWheelChangedListener wrap(AddUseMedicineRemindActivity activity) {
    return new RemindWheelChangeListener(activity);
  }
}
