/*
 * Each method hands tag and message straight to the matching android.util.Log level; log writes at
 * info level.
 */
package com.tortenor.applibrary.utils.log;

import android.util.Log;

/**
 * The app's logger, onto android.util.Log.
 */
public class LogUtils {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
