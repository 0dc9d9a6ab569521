/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk), which can't be had here: a request the
 * app hands to WeChat. Called members only.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
