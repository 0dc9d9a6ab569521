/*
 * Reads app and device facts: the app's version name and code through PackageManager and
 * AppContext, the kernel release from the first line of /proc/version, whether the telephony
 * device ID looks unset, available memory from ActivityManager, and total memory from the first
 * line of /proc/meminfo. The methods are independent and share no state. The version and /proc
 * readers turn failures into fallback values, "", -1 or 0, instead of throwing.
 */
package com.tortenor.applibrary.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.tortenor.applibrary.app.AppContext;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 获取设备相关的一些信息
 */
public class DeviceInfoUtils {


    /**
     * 获取当前客户端版本信息
     */
    public static String getVersionName() {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(AppContext.getContext()
                    .getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty string.
            return "";
        }
        return packInfo.versionName;
    }

    /**
     * get App versionCode
     */
    public static int getVersionCode() {
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(AppContext.getContext().getPackageName(), 0);
        } catch (Exception e) {
            // Any exception during the lookup gives -1.
            return -1;
        }
        return packInfo.versionCode;
    }

    /**
     * 获取系统内核信息
     */
    public static String getKernelVersion() {
        String kernelVersion = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(
                    new FileReader("/proc/version"), 8 * 1024);
            // Takes the third space-separated token of the first line, the release in the usual
            // "Linux version ..." format; a missing line or fewer tokens throws and the catch
            // returns the empty string.
            kernelVersion = bufferedReader.readLine().split(" ")[2];
        } catch (Exception e) {
            return kernelVersion;
        } finally {
            try {
                // If opening the file failed, bufferedReader is still null, so close throws a
                // NullPointerException that is caught and printed.
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return kernelVersion;
    }

    /**
     * Check if deviceid is invalid.
     */
    public static boolean isInvalidDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // Null, blank and all-zero IDs, matched by the pattern 0+, all count as invalid.
        return deviceId == null
                || deviceId.trim().length() == 0
                || deviceId.matches("0+");
    }

    /**
     * 获取设备的可用内存大小
     *
     * @param context 应用上下文对象context
     * @return 当前内存大小
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes, so dividing by 1024 gives kilobytes.
        return mi.availMem / 1024;
    }

    /**
     * 获取全部内存
     */
    public static long getTotalMemory() {
        long total = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            String memInfoStr = reader.readLine();
            memInfoStr = (memInfoStr != null) ? memInfoStr : "";
            // indexOf(58) finds ':' and indexOf(107) finds 'k', so for "MemTotal: 2048000 kB" the
            // trimmed text between them, 2048000, is parsed as kilobytes; an empty line or a
            // missing ':' or 'k' throws and the catch returns 0.
            String memInfo = memInfoStr.substring(
                    memInfoStr.indexOf(58) + 1, memInfoStr.indexOf(107)).trim();
            // Integer.parseInt only accepts values that fit in an int, even though the result is
            // returned as a long.
            total = Integer.parseInt(memInfo);
        } catch (Exception localException) {
            return total;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception localException1) {
                }
            }
        }
        return total;
    }

}
