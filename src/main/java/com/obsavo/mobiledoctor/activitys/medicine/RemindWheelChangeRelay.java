/*
 * Relays wheel-change events to AddUseMedicineRemindActivity.onMinuteChanged, keeping the wheel
 * and both values as given. It is the minute counterpart of RemindWheelChangeListener; each must
 * be attached to the matching wheel, since neither checks which wheel fired.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class RemindWheelChangeRelay implements OnWheelChangedListener {
  private final AddUseMedicineRemindActivity activity;

  private RemindWheelChangeRelay(AddUseMedicineRemindActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(WheelView view, int oldValue, int newValue) {
    this.activity.onMinuteChanged(view, oldValue, newValue);
  }

  public static OnWheelChangedListener wrap(AddUseMedicineRemindActivity activity) {
    return new RemindWheelChangeRelay(activity);
  }
}
