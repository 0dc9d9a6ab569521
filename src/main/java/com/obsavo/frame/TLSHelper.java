/*
 * Keeps static TLS settings and the Context passed to init, which runs an empty SDK setup step and
 * always returns true.
 */
package com.obsavo.frame;

import android.content.Context;

public class TLSHelper {
    private static final String TAG = TLSHelper.class.getSimpleName();

    public static final String PREFIX = "86-";

    Context context;
    static public String userID = null;
    static int LANG = 0x804;
    static String appVer = "1.0";
    static int country = 86;
    static boolean NoPwdReg = false;


    /**
     * Synchronized, so concurrent callers set context one at a time.
     */
    public synchronized boolean init(Context context) {
        this.context = context;

        InitTLSSDK();

        return true;
    }

    private void InitTLSSDK() {
    }
}
