/*
 * Relays year-wheel changes to the owner's onYearChanged, which moves the chosen flag and resets
 * the month and day wheels; setDate registers one through the create factory.
 */
package com.obsavo.mobiledoctor.view;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class YearChangedListener implements OnWheelChangedListener {

	private final DateWheelDialog owner;

	private YearChangedListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static OnWheelChangedListener create(DateWheelDialog owner) {
		return new YearChangedListener(owner);
	}

	@Override
	public void onChanged(WheelView wv, int oldValue, int newValue) {
		owner.onYearChanged(wv, oldValue, newValue);
	}
}
