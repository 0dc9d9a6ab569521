/*
 * Relays each day-wheel change, with the wheel and its old and new indices, to the owning
 * DateWheelDialog's onDayChanged; setDate registers it through the create factory.
 */
package com.obsavo.mobiledoctor.view;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class DayChangedListener implements OnWheelChangedListener {

	private final DateWheelDialog owner;

	private DayChangedListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static OnWheelChangedListener create(DateWheelDialog owner) {
		return new DayChangedListener(owner);
	}

	@Override
	public void onChanged(WheelView wv, int oldValue, int newValue) {
		owner.onDayChanged(wv, oldValue, newValue);
	}
}
