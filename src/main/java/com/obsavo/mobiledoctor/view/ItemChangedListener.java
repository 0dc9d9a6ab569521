/*
 * Relays changes of the lone wheel set up by setSingleWheelData to the owner's
 * onSingleWheelChanged, passing the wheel and both indices unchanged; built only through create.
 */
package com.obsavo.mobiledoctor.view;

import com.tortenor.applibrary.view.wheel.OnWheelChangedListener;
import com.tortenor.applibrary.view.wheel.WheelView;

final class ItemChangedListener implements OnWheelChangedListener {

	private final DateWheelDialog owner;

	private ItemChangedListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static OnWheelChangedListener create(DateWheelDialog owner) {
		return new ItemChangedListener(owner);
	}

	@Override
	public void onChanged(WheelView wv, int oldValue, int newValue) {
		owner.onSingleWheelChanged(wv, oldValue, newValue);
	}
}
