/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** Starts the client; a LoginInfo given here signs it in at once when the cloud knows it. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init(context, info);
    }

    /** Each service (MsgService, MsgServiceObserve, AuthService, AuthServiceObserver) is the one client. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) NimCore.get();
    }
}
