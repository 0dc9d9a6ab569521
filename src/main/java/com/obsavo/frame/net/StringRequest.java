/*
 * Sends a Volley request whose body is whatever string setParams last stored, encoded as UTF-8 and
 * labelled as JSON. The reply bytes are decoded as UTF-8 and the text is handed unchanged to the
 * listener on delivery.
 */
package com.obsavo.frame.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/**
 * A volley request that posts the JSON envelope set by setParams and hands the reply text to its
 * listener.
 */
public class StringRequest extends Request<String> {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Response.Listener listener;
    private final boolean isEncryption;
    /**
     * Empty by default, so a request sent before setParams carries an empty body.
     */
    private String params = "";

    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, boolean isEncryption) {
        super(method, url, errorListener);
        this.listener = listener;
        this.isEncryption = isEncryption;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return params.getBytes(UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes as UTF-8 whatever charset the reply declares; the cache headers come from the
        // response, so Volley's usual cache rules apply.
        return Response.success(new String(response.data, UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
