/*
 * Reports connectivity through the system ConnectivityManager: whether an active network is
 * available, and its kind as a lowercase string, a numeric code or a display name. getNetworkName
 * is built on getNetworkTypeCode, while the other methods query the manager on their own.
 */
package com.tortenor.applibrary.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 获取网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;
        // A missing ConnectivityManager yields false.
        if (mgr != null) {
            NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
            result = networkInfo != null && networkInfo.isAvailable();
        }
        return result;
    }
    /**
     * Returns wifi, 2g or 3g, or an empty string when no network is available or the active one is
     * neither Wi-Fi nor mobile. Mobile subtypes 1, 2 and 4 map to 2g and every other subtype,
     * including 13, to 3g, so this method never reports 4g.
     */
    public static String getNetworkType(Context context) {
        String strNetworkType = "";

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isAvailable();
        if (available) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "wifi";
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 4:
                    case 2:
                        strNetworkType = "2g";
                        break;
                    default:
                        strNetworkType = "3g";
                        break;
                }
            }
        }

        return strNetworkType;
    }
    public static int getNetworkTypeCode(Context context) {
        // 0 means none or other, 1 WiFi, 2 and 3 follow the same subtype split as getNetworkType,
        // and 4 is LTE (subtype 13).
        int strNetworkType = 0;

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        boolean available = networkInfo != null && networkInfo.isAvailable();
        if (available) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = 1;
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 4:
                    case 2:
                        strNetworkType = 2;
                        break;
                    case 13:
                        strNetworkType = 4;
                        break;
                    // Every other mobile subtype counts as 3, e.g. subtype 3 gives 3.
                    default:
                        strNetworkType = 3;
                        break;
                }
            }
        }

        return strNetworkType;
    }
    /**
     * Maps the code to a label: 0 gives 无网络, 1 WIFI, 2 2G, 3 3G, and any other value gives 4G,
     * which getNetworkTypeCode returns only as 4 for subtype 13.
     */
    public static String getNetworkName(Context context) {
        String netType = "无网络";
        int netTypeCode = getNetworkTypeCode(context);
        if (netTypeCode == 0) {
            netType = "无网络";
        } else if (netTypeCode == 1) {
            netType = "WIFI";
        } else if (netTypeCode == 2) {
            netType = "2G";
        } else if (netTypeCode == 3) {
            netType = "3G";
        } else {
            netType = "4G";
        }
        return netType;
    }
}
