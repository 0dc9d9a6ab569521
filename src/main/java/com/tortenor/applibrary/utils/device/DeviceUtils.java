package com.tortenor.applibrary.utils.device;

import android.os.Build;

/**
 * Facts about the device sent with each request.
 */
public class DeviceUtils {

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
