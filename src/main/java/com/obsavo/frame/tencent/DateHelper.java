/*
 * Formats epoch seconds as month, day, hour and minute text, and tests whether one second count
 * exceeds another by more than five minutes.
 */
package com.obsavo.frame.tencent;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateHelper {
	public final static long DIS_INTERVAL = 5 * 60L;

	public static String GetStringFormat(long second) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd HH:mm");
		// Seconds become milliseconds here, so 60 gives 60000, one minute after the epoch.
		Date dt = new java.sql.Date(second * 1000);
		return sdf.format(dt);
	}

	public static boolean LongInterval(long second, long second2) {
		// Strict comparison: a 300-second gap gives false and 301 gives true; a negative gap gives
		// false.
		if (second - second2 > DIS_INTERVAL)
			return true;
		else
			return false;
	}
}
