/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which can't be had here: the app's handle
 * on WeChat. Called members only.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
