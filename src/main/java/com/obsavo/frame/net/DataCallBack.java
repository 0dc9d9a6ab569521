/*
 * Callback with a pre-execute hook and a success hook taking one JSONObject.
 */
package com.obsavo.frame.net;

import org.json.JSONObject;

public abstract class DataCallBack {

    public abstract void onPreExecute();

    public abstract void onSuccess(JSONObject json);
}
