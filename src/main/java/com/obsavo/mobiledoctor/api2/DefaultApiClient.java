package com.obsavo.mobiledoctor.api2;

import android.util.Log;

import com.tortenor.applibrary.client.ApiClient;
import com.tortenor.applibrary.client.BaseUrlProvider;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.device.DeviceUtils;
import com.obsavo.mobiledoctor.endpoints.ServiceApiEndpoint;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class DefaultApiClient extends ApiClient {
    /**
     * Static so that it can be called inside the constructor's super() call.
     */
    private static BaseUrlProvider getDefaultClient() {
        return new ServiceApiEndpoint();
    }

    public DefaultApiClient() {
        super(getDefaultClient());
    }

    public DefaultApiClient(BaseUrlProvider provider) {
        super(provider);
    }

    private static final String NEWLINE_FORMAT2 = " %n";
    private static final String STRING_FORMAT2 = "%s";
    private static final String RESPONSE_CODE_FORMAT2 = " %nResponse: %d";
    private static final String SEPARATOR_FORMAT2 = " %n------------------------------------------- %n";
    private static final String REQUEST_FORMAT2 = " %s in %.1fms %n%s";
    private static final String RESPONSE_FORMAT = " %nResponse: %d %n%s %n------------------------------------------- %n";
    private static final String REQUEST_BODY_FORMAT = " %s in %.1fms %n%sbody: %s %n";
    private static final String TIME_FORMAT2 = " in %.1fms";
    private static final String BODY_FORMAT2 = "body: %s";
    private static final String VALUE_FORMAT2 = " %s";
    private static final String FULL_FORMAT2 = " %nResponse: %d %n%sbody: %s %n %n------------------------------------------- %n";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request mRequest = chain.request();
        Request request = null;
        // Only this branch sends Authorization, and it sends no Accept. The other branch sends
        // Accept but no Authorization.
        if (getAuthorization() != null && getAuthorization().length() > 0) {
            request = mRequest.newBuilder()
                    .header("Authorization", getAuthorization())
                    .header("User-Agent", "user")
                    .header("Device", "android")
                    .header("Imei", getImei2())
                    .header("PhoneModel", DeviceUtils.getPhoneModel())
                    .header("Version", "2.4.6")
                    .header("clientId", "YOUR_CLIENT_ID")
                    .header("clientSecret", "YOUR_CLIENT_SECRET")
                    .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                    .build();

        } else {

            request = mRequest.newBuilder()
                    .header("User-Agent", "user")
                    .header("Imei", getImei2())
                    .header("PhoneModel", DeviceUtils.getPhoneModel())
                    .header("Version", "2.4.6")
                    .header("Device", "android")
                    .header("Accept", getContentType2())
                    .header("clientId", "YOUR_CLIENT_ID")
                    .header("clientSecret", "YOUR_CLIENT_SECRET")
                    .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                    .build();
        }
        Response response;
        // Debug builds only; otherwise the response passes through untouched.
        if (AppConfig.isDebug()) {
            long t1 = System.nanoTime();
            response = chain.proceed(request);
            long t2 = System.nanoTime();

            String responseBody = null;
            byte[] bodyBytes = null;
            MediaType mediaType = null;
            if (response.body() != null) {
                mediaType = response.body().contentType();

                // bytes() reads and closes the body, so it has to be replaced before the response
                // is returned.
                bodyBytes = response.body().bytes();
                // Falls back to UTF-8 when there is no media type or it names no charset; for
                // example, a plain "application/json" decodes as UTF-8.
                Charset charset = mediaType != null ? mediaType.charset(Charset.forName("UTF-8")) : Charset.forName("UTF-8");
                responseBody = new String(bodyBytes, charset);
            }

            // Nanoseconds to milliseconds: 8,000,000 ns / 1e6 gives 8.0 in the log.
            double time = (t2 - t1) / 1e6d;
            if (mRequest.method().equals("GET")) {
                Log.e("retrofit-->", String.format("GET " + REQUEST_FORMAT2 + FULL_FORMAT2, mRequest.url(), time, mRequest.headers(), response.code(), response.headers(), formatBody2(responseBody)));

            } else if (mRequest.method().equals("POST")) {
                // Logs the incoming request's headers, not the ones added above, followed by its
                // body from bodyToString.
                Log.e("retrofit-->", String.format("POST " + REQUEST_BODY_FORMAT + FULL_FORMAT2, mRequest.url(), time, mRequest.headers(), bodyToString(mRequest), response.code(), response.headers(), formatBody2(responseBody)));
            } else if (mRequest.method().equals("PUT")) {

                Log.e("retrofit-->", String.format("PUT " + REQUEST_BODY_FORMAT + FULL_FORMAT2, mRequest.url(), time, mRequest.headers(), bodyToString(mRequest), response.code(), response.headers(), formatBody2(responseBody)));

            } else if (mRequest.method().equals("DELETE")) {
                // DELETE entries show only the status code and response headers.
                Log.e("retrofit-->", String.format("DELETE " + REQUEST_FORMAT2 + RESPONSE_FORMAT, mRequest.url(), time, mRequest.headers(), response.code(), response.headers()));
            }
            // The body was consumed for logging; hand on a fresh copy
            if (response.body() != null) {
                // Built from the raw bytes, so the content is neither re-encoded nor given a new
                // charset.
                ResponseBody rsBody = ResponseBody.create(mediaType, bodyBytes);
                response = response.newBuilder().body(rsBody).build();
            }
        } else {
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * Writes the body to a Buffer and reads it as UTF-8 for the log, returning the fallback text
     * on IOException.
     */
    private static String bodyToString(final Request request) {
        String s = "did not work";
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            s = buffer.readUtf8();
        } catch (IOException e) {
        }
        return s;
    }

    /**
     * Pass-through hook for the logged response body; the input is null when there was no body.
     */
    public String formatBody2(String s) {
        return s;
    }


    /**
     * Read only for Accept, in the no-token branch.
     */
    public String getContentType2() {
        return "application/json";
    }

    /**
     * Not cached: the device id is looked up again for every request.
     */
    public String getImei2() {
        return CommonUtils.getDeviceUniqueId();
    }


}
