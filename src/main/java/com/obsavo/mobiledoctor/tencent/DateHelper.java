/*
 * Formats second-based timestamps as month-day-time text and tests whether two times differ by
 * more than a fixed gap.
 */
package com.obsavo.mobiledoctor.tencent;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateHelper {

	public static final long DIS_INTERVAL = 300;

	public static String GetStringFormat(long Time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd HH:mm");
		Date dt = new java.sql.Date(Time * 1000L);
		return sdf.format(dt);
	}

	public static boolean LongInterval(long time1, long time2) {
		// Strict: time1 1000 and time2 700 differ by exactly 300, giving false.
		if (time1 - time2 > DIS_INTERVAL)
			return true;
		return false;
	}
}
