/*
 * Forwards a click to SystemNoticeHolder.openUseMedicineRecord. It keeps only the holder and is
 * built through the static create method, because the constructor is private.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.View;

final class UseMedicineRecordClickListener implements View.OnClickListener {
	private final SystemNoticeHolder holder;

	private UseMedicineRecordClickListener(SystemNoticeHolder holder) {
		this.holder = holder;

	}

	public static View.OnClickListener create(SystemNoticeHolder holder) {
		return new UseMedicineRecordClickListener(holder);
	}

	@Override
	public void onClick(View v) {
		holder.openUseMedicineRecord(v);
	}
}
