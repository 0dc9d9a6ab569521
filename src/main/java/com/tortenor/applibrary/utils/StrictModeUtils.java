/*
 * Turns on StrictMode for the calling thread and the whole VM when the platform is above API level
 * 9. Every detected violation is logged, except disk reads and writes on the thread, which are
 * permitted.
 */
package com.tortenor.applibrary.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

public class StrictModeUtils {
	public final static void enableStrictMode() {
		if (Build.VERSION.SDK_INT > 9) {
			applyThreadPolicy();
			applyVmPolicy();
		}
	}

	@TargetApi(9)
	private final static void applyThreadPolicy() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectAll().permitDiskWrites().permitDiskReads()
				.penaltyLog().build());
	}

	@TargetApi(9)
	private final static void applyVmPolicy() {
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll()
				.penaltyLog()
				.build());
	}

}
