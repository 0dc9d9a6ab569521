/*
 * Relays month-wheel changes to the owner's onMonthChanged, which rebuilds the day list; setDate
 * registers one through create, since the constructor is private.
 */
package com.obsavo.mobiledoctor.view;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class MonthChangedListener implements OnWheelChangedListener {

	private final DateWheelDialog owner;

	private MonthChangedListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static OnWheelChangedListener create(DateWheelDialog owner) {
		return new MonthChangedListener(owner);
	}

	@Override
	public void onChanged(WheelView wv, int oldValue, int newValue) {
		owner.onMonthChanged(wv, oldValue, newValue);
	}
}
