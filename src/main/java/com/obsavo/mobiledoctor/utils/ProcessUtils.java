/*
 * Returns the name the system reports for the calling process by finding its pid in the
 * running-process list, and blocks the calling thread until a non-empty name is found.
 */
package com.obsavo.mobiledoctor.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {
    public final static String getCurrentProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        String string = null;
        // poll until the current process shows up in the running process list
        while (true) {
            for (ActivityManager.RunningAppProcessInfo rai : activityManager.getRunningAppProcesses()) {
                if (rai.pid == android.os.Process.myPid()) {
                    string = rai.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(string)){
                break;
            }
            // Waits 100 ms between polls; an interrupt is printed and the loop keeps going.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return string;
    }
}
