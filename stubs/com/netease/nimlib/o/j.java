/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.o;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Runs a query on the SDK's message table on the device (NimCore makes it). */
public class j {
    public static List<IMMessage> b(String sql) {
        return NimCore.get().queryMessages(sql, null);
    }
}
