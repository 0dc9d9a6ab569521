package com.tortenor.applibrary.utils.log;

/**
 * {@link LogUtils} under the name some callers use.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
