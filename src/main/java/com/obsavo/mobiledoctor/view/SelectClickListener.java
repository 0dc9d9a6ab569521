/*
 * Forwards the positive button click of a dialog built with a caller-given layout to the owner's
 * onConfirmSelected, which reports the year title only; created through create.
 */
package com.obsavo.mobiledoctor.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class SelectClickListener implements MaterialDialog.SingleButtonCallback {

	private final DateWheelDialog owner;

	private SelectClickListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static MaterialDialog.SingleButtonCallback create(DateWheelDialog owner) {
		return new SelectClickListener(owner);
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		owner.onConfirmSelected(dialog, which);
	}
}
