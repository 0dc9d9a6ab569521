/*
 * Callback with a start hook, a failure hook with code and message, and two success hooks: onS for
 * an object reply, onSuccess for an array reply.
 */
package com.obsavo.frame.net;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ICallBack {

    public abstract void onPreExecute();

    public abstract void onFail(String code, String message);

    public abstract void onS(JSONObject json);

    public abstract void onSuccess(JSONArray json);
}
