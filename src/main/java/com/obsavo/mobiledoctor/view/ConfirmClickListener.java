/*
 * Forwards the positive button click of the dialog built by DateWheelDialog.createDialog to the
 * owner's onConfirm, passing the dialog and action unchanged; instances come only from create.
 */
package com.obsavo.mobiledoctor.view;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ConfirmClickListener implements MaterialDialog.SingleButtonCallback {

	private final DateWheelDialog owner;

	private ConfirmClickListener(DateWheelDialog owner) {
		this.owner = owner;
	}

	public static MaterialDialog.SingleButtonCallback create(DateWheelDialog owner) {
		return new ConfirmClickListener(owner);
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		owner.onConfirm(dialog, which);
	}

}
