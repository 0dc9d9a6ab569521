/*
 * Server address, request endpoint and picture paths, all read once when the class loads. HOST
 * comes from the manifest meta-data API_ORIGIN, and url adds the mobile service path to it.
 */
package com.obsavo.frame.util;

import android.os.Environment;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.network.NetworkUtils;
import com.tortenor.applibrary.utils.CommonUtils;

/**
 * The older screens' server address (under the manifest's API_ORIGIN), protocol version and
 * picture folders.
 */
public class Constant {

    public static final String HOST = CommonUtils.getMetaData(AppContext.getContext(), "API_ORIGIN");
    public static final String url = HOST + "/mobile/service";
    public static final String VERSION = "1.0";
    /**
     * Pictures are kept on external storage, so the portrait path depends on that storage being
     * present.
     */
    public static final String IMAGE = Environment.getExternalStorageDirectory() + "/obsavo/image/";
    public static final String PATH_TOUXIANG = IMAGE + "touxiang.jpg";

    public static boolean networkIsConnected() {
        return NetworkUtils.isNetworkAvailable(AppContext.getContext());
    }
}
