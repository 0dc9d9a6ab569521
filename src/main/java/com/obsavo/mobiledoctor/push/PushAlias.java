/*
 * Binds or unbinds a push alias for this device through the push SDK's PushManager singleton and
 * returns the SDK's boolean result unchanged.
 */
package com.obsavo.mobiledoctor.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class PushAlias {
    public static boolean bindAlias2(Context mContext, String alias) {
        return PushManager.getInstance().bindAlias(mContext, alias);
    }

    public static boolean unbindAlias(Context mContext, String alias) {
        return PushManager.getInstance().unBindAlias(mContext, alias, false);
    }
}
