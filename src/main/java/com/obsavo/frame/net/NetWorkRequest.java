/*
 * Sends one JSON-envelope POST per started() call through the app-wide Volley queue and turns the
 * reply into calls on a DataCallBackNew. started() builds the body with setRequestBody, checks
 * connectivity and the body, then queues a StringRequest whose reponseListener or errorListener
 * runs later. Both listeners read and write the fields returnCode, returnMessage and bodyParams
 * that started() set, so they report against whichever call last ran started(). A run begins with
 * onPreExecute and normally ends in onS, onSuccess or onFail.
 */
package com.obsavo.frame.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obsavo.frame.MyAPP;
import com.obsavo.frame.util.Constant;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkRequest {

    /**
     * Reported by failure paths that set no code of their own. started() resets these fields
     * before each request, so a failure does not report the code left by an earlier reply.
     */
    private String returnCode = "904";
    private String returnMessage = "";

    // 是否加密
    private boolean isEncryption = false;

    private String url = null;
    /**
     * Used only as a tag source for queued requests; when null, requests carry no tag and cancel()
     * does nothing.
     */
    private Context ctx = null;
    private Object[] bodyParams;
    private DataCallBackNew dataCallBack;

    public NetWorkRequest(DataCallBackNew dataCallBack) {
        // No Context is kept, so requests made through this constructor cannot be cancelled with
        // cancel().
        this(dataCallBack, null, Constant.url);
    }

    public NetWorkRequest(DataCallBackNew dataCallBack, Context ctx, String url) {
        this.dataCallBack = dataCallBack;
        this.ctx = ctx;
        this.url = url;
    }

    /**
     * Expects pa as link, operate, then key/value pairs; for example ("L0006", "Collect.Add",
     * "id", 5) yields
     * {"a":{"id":…,"cs":…},"o":{"link":"L0006","operate":"Collect.Add"},"p":[{"id":5}],"v":VERSION}.
     * Only JSONException is caught and turns into a null result; fewer than two elements or an odd
     * pair count throws out of this method and out of started().
     */
    public static JSONObject setRequestBody(Object[] pa) {
        JSONObject O = new JSONObject();
        JSONArray p = new JSONArray();    // p 表示数组
        JSONObject A = new JSONObject();
        JSONObject o = new JSONObject();    // body
        try {
            O.put("link", pa[0]);
            O.put("operate", pa[1]);

            for (int i = 2; i < pa.length; i += 2) {
                if (i + 1 >= pa.length) {
                    throw new ArrayIndexOutOfBoundsException("传入的数组元素个数需成对出现");
                }

                // Keys must be Strings or the cast throws; a repeated key keeps only its last
                // value, since JSONObject.put replaces.
                o.put((String) pa[i], pa[i + 1]);
            }

            // The pairs always travel as a one-element array, which holds an empty object when no
            // pairs are given.
            p.put(o);

            A.put("a", new JSONObject().put("id", MyAPP.getInstance().getId()).put("cs", MyAPP.getInstance().getCs()));
            A.put("o", O);
            A.put("p", p);
            A.put("v", Constant.VERSION);
        } catch (JSONException e) {
            A = null;
        }
        return A;
    }

    public void started(Object... pa) {
        // Runs before every check, so onFail can follow it synchronously within this same call.
        dataCallBack.onPreExecute();

        bodyParams = pa;
        // Reset so a failure in this run never reports the code or message left by an earlier
        // reply on this instance.
        returnCode = "904";
        returnMessage = "";

        JSONObject jsonObject = setRequestBody(pa);
        // A null body becomes "", which the second branch below reports as 904 with an empty
        // message.
        String requestStr = jsonObject == null ? "" : jsonObject.toString();

        if (bodyParams != null && bodyParams[0] != null && bodyParams[1] != null) {
            Log.d("params", bodyParams[0].toString() + ":" + bodyParams[1].toString() + " " + requestStr);
        } else {
            Log.d("params", requestStr);
        }


        // Connectivity is checked first, so an offline device gets 900 even when the body could
        // not be built.
        if (!Constant.networkIsConnected()) {

            returnCode = "900";
            returnMessage = "当前网络不可用,请检查网络设置再用~";
            dataCallBack.onFail(returnCode, returnMessage);
        } else if (requestStr == null || "".equals(requestStr)) {

            dataCallBack.onFail(returnCode, returnMessage);
        } else {
            StringRequest request = new StringRequest(Request.Method.POST, url, reponseListener, errorListener, isEncryption);

            if (ctx != null) {
                // Tagging by the Context's class name lets cancel() drop every queued request
                // carrying that name, including ones from other NetWorkRequest instances whose
                // Context has the same class.
                request.setTag(ctx.getClass().getName());
            }

            request.setParams(requestStr);
            // Volley stores no cached copy of this reply, so each call goes to the network.
            request.setShouldCache(false);
            MyAPP.getQueue().add(request);
        }
    }

    // 取消请求
    public void cancel() {
        if (ctx != null) {
            MyAPP.getQueue().cancelAll(ctx.getClass().getName());
        }
    }

    /**
     * Reads an envelope of the form {"r":{"c","m","avcsign"},"o":{"link","operate"},"d":…} and
     * picks the callback from the code in r.c and the echoed o.
     */
    Response.Listener reponseListener = new Response.Listener() {
        @Override
        public void onResponse(Object response) {
            JSONObject reponseJson = null;
            try {
                reponseJson = new JSONObject(String.valueOf(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A reply that is not valid JSON leaves reponseJson null and reaches onFail with
            // the 904 that started() set.
            if (reponseJson != null) {

                if (bodyParams != null && bodyParams[0] != null && bodyParams[1] != null) {
                    Log.i("reponseJson", bodyParams[0].toString() + ":" + bodyParams[1].toString() + " " + reponseJson.toString());
                } else {
                    Log.i("reponseJson", reponseJson.toString());
                }

                String avcsignStr = "";

                // optString turns a numeric c of 200 into "200", so numeric and string codes both
                // reach the success test below.
                if (reponseJson.optJSONObject("r") != null) {
                    returnCode = reponseJson.optJSONObject("r").optString("c");
                    returnMessage = reponseJson.optJSONObject("r").optString("m");
                    avcsignStr = reponseJson.optJSONObject("r").optString("avcsign");
                } else {
                    // Without an r object the reply counts as failed with 501, using its ERROR
                    // text when present.
                    returnCode = "501";
                    if (!TextUtils.isEmpty(reponseJson.optString("ERROR"))) {
                        returnMessage = reponseJson.optString("ERROR");
                    } else {
                        returnMessage = "接口返回错误";
                    }
                }

                if (bodyParams != null && bodyParams[0] != null && bodyParams[1] != null) {
                    Log.v("returnMessage", bodyParams[0].toString() + ":" + bodyParams[1].toString() + " " + returnMessage);
                } else {
                    Log.v("returnMessage", returnMessage);
                }


                // Only the exact string "200" counts as success; any other code goes to onFail
                // with the server's message.
                if (returnCode.equals("200")) {

                    // When a signature is present it is appended to the d array, so d=[{x},{y}]
                    // reaches onSuccess as [{x},{y},{"avcsign":"…"}] and callers find it in the
                    // last element.
                    if (!TextUtils.isEmpty(avcsignStr)) {
                        JSONArray jSONArray1 = reponseJson.optJSONArray("d");
                        JSONObject object = new JSONObject();

                        try {
                            object.put("avcsign", avcsignStr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jSONArray1.put(object);
                        dataCallBack.onSuccess(jSONArray1);
                    } else {
                        // Two link/operate pairs receive an object through onS: L0020/Doctor gets
                        // d as an object, and L0006/Collect.Add gets the r object itself because
                        // that reply carries no array.
                        JSONObject js = reponseJson.optJSONObject("o");
                        if ("L0020".equals(js.optString("link")) && "Doctor".equals(js.optString("operate"))) {
                            dataCallBack.onS(reponseJson.optJSONObject("d"));
                        } else if ("L0006".equals(js.optString("link")) && "Collect.Add".equals(js.optString("operate"))) {
                            dataCallBack.onS(reponseJson.optJSONObject("r")); // 收藏无数组
                        } else {
                            // optJSONArray gives null when d is absent or not an array, so
                            // onSuccess can receive null here.
                            dataCallBack.onSuccess(reponseJson.optJSONArray("d"));
                        }
                    }

                } else {
                    dataCallBack.onFail(returnCode, returnMessage);
                }
            } else {
                if (bodyParams != null && bodyParams[0] != null && bodyParams[1] != null) {
                    Log.v("returnMessage", bodyParams[0].toString() + ":" + bodyParams[1].toString() + " " + "returnMessage == null");
                } else {
                    Log.v("returnMessage", "returnMessage == null");
                }

                if (bodyParams != null && bodyParams[0] != null && bodyParams[1] != null) {
                    Log.w("reponseJson", bodyParams[0].toString() + ":" + bodyParams[1].toString() + " " + "reponseJson == null");
                } else {
                    Log.w("reponseJson", "reponseJson == null");
                }

                // Reached when the body was not valid JSON; returnCode still holds the 904 from
                // started().
                dataCallBack.onFail(returnCode, returnMessage);
            }
        }
    };


    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {

            // Errors other than these two kinds report the 904 that started() set.
            if (volleyError instanceof TimeoutError) {
                returnCode = "901";
                returnMessage = "当前网络不佳,请稍后再试~";
            } else if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                returnCode = "900";
                returnMessage = "当前网络不可用,请检查网络设置再用~";
            }

            dataCallBack.onFail(returnCode, returnMessage);
        }
    };

    // 打印请求信息
    private void printRequestInfo(StringRequest r) {
        try {

            String contentT = r.getBodyContentType();
            int method = r.getMethod();
            byte[] ob = r.getBody();
            // Decodes with the platform default charset, so non-ASCII body bytes may print
            // differently across devices.
            String body = new String(ob);

            Log.v("LOGCAT", "contentType: " + contentT + " method: " + method);
            Log.v("LOGCAT", "body: " + body);

            Cache.Entry o = r.getCacheEntry();

            if (o != null) {

                String etag = o.etag;
                long ttl = o.ttl;

                String log = "etag: " + etag + " ttl: " + ttl+"\n";

                if (o.data != null) {
                    log += "  data: " + new String(o.data);
                }

                Log.v("LOGCAT", "Entry: " + log);

                Map<String, String> reponseHeaders = o.responseHeaders;
                if (reponseHeaders != null) {
                    String respHeaders = "";
                    Set<Map.Entry<String, String>> EntrySet = reponseHeaders.entrySet();

                    for (Map.Entry<String, String> map : EntrySet) {
                        respHeaders += " key: " + map.getKey() + " value: " + map.getValue();
                    }
                    Log.v("LOGCAT", "reponseHeaders: " + respHeaders);
                }


            }

            // getHeaders() declares AuthFailureError, which is the only exception the surrounding
            // catch handles.
            Map<String, String> Headers = r.getHeaders();
            if(Headers != null){
                String respHeaders = "";
                Set<Map.Entry<String, String>> EntrySet = Headers.entrySet();

                for (Map.Entry<String, String> map : EntrySet) {
                    respHeaders += " key: " + map.getKey() + " value: " + map.getValue();
                }
                Log.v("LOGCAT", "Headers: " + respHeaders);
            }

        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
    }

}
