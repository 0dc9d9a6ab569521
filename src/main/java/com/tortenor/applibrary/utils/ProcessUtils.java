/*
 * Finds the current process name by matching android.os.Process.myPid() against the running app
 * processes reported by ActivityManager. The list is fetched again every 100 ms until a non-empty
 * name is found, so the call blocks the calling thread until then and has no timeout.
 */
package com.tortenor.applibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtils {
    /**
     * 获取当前进程的名称
     * 防止广播情况下出现多次调用的情形
     */
    public final static String getCurrentProcessName(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (; ; ) {
            String processName = null;
            List<ActivityManager.RunningAppProcessInfo> appList = mActivityManager
                    .getRunningAppProcesses();
            if (appList != null) for (ActivityManager.RunningAppProcessInfo appInfo : appList) {
                if (appInfo.pid == android.os.Process.myPid()) {
                    processName = appInfo.processName;
                    break;
                }
            }
            // A null list or no matching pid leaves processName null, and the loop tries again.
            if (!TextUtils.isEmpty(processName))
                return processName;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is printed and the loop goes on polling.
                e.printStackTrace();
            }
        }
    }
}
