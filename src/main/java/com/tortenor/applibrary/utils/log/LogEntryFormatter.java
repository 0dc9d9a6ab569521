package com.tortenor.applibrary.utils.log;

import android.content.Context;
import android.os.Build;

import com.tortenor.applibrary.utils.DeviceInfoUtils;

/**
 * The text of one crash-log entry. Its first line is "count: n", which the crash logger reads back.
 */
public class LogEntryFormatter {

    public static String format(Context context, boolean appCrashed, String time, String stackTrace, int count) {
        return "count: " + count + "\n"
                + "time: " + time + "\n"
                + "crashed: " + appCrashed + "\n"
                + "package: " + context.getPackageName() + " " + DeviceInfoUtils.getVersionName() + "\n"
                + "device: " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")\n"
                + stackTrace + "\n";
    }
}
