/*
 * Adds authorization, device and client headers to each outgoing request, and chooses a
 * Cache-Control policy from network availability and whether an authorization token is present,
 * before passing the request down the OkHttp chain. intercept picks one of four header sets. In
 * debug builds it also times the call, logs the request and the response, and rebuilds the
 * response body it has read so the caller still receives it. The base URL comes from the provider
 * given to the constructor, a new ConsultantApiEndpoint by default, and getImei keeps the device
 * id in an instance field between requests.
 */
package com.obsavo.mobiledoctor.api2;

import android.util.Log;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.client.ApiClient;
import com.tortenor.applibrary.client.BaseUrlProvider;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.network.NetworkUtils;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.device.DeviceUtils;
import com.obsavo.mobiledoctor.endpoints.ConsultantApiEndpoint;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public abstract class BaseApiClient extends ApiClient {
    public BaseApiClient() {
        // A static factory is needed because no instance method can be called before super() runs.
        super(getDefaultClient());
    }

    public BaseApiClient(BaseUrlProvider provider) {
        super(provider);
    }

    private static BaseUrlProvider getDefaultClient() {
        return new ConsultantApiEndpoint();
    }
    /**
     * Per-instance cache for getImei; it stays null until the first request builds its headers.
     */
    private String cachedImei = null;

    private static final String NEWLINE_FORMAT = " %n";
    private static final String STRING_FORMAT = "%s";
    private static final String RESPONSE_CODE_FORMAT = " %nResponse: %d";
    private static final String SEPARATOR_FORMAT = " %n------------------------------------------- %n";
    /**
     * Request part of a log entry: URL, elapsed milliseconds to one decimal, then the request
     * headers.
     */
    private static final String REQUEST_FORMAT = " %s in %.1fms %n%s";
    /**
     * Response part used for DELETE: status code and response headers, with no body.
     */
    private static final String RESPONSE_FORMAT = " %nResponse: %d %n%s %n------------------------------------------- %n";
    /**
     * Like REQUEST_FORMAT, but adds the request body, for POST and PUT.
     */
    private static final String REQUEST_BODY_FORMAT = " %s in %.1fms %n%sbody: %s %n";
    private static final String TIME_FORMAT = " in %.1fms";
    private static final String BODY_FORMAT = "body: %s";
    private static final String VALUE_FORMAT = " %s";
    /**
     * Response part with status code, response headers and the body as returned by formatBody.
     */
    private static final String FULL_FORMAT = " %nResponse: %d %n%sbody: %s %n %n------------------------------------------- %n";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Kept apart from the decorated copy because the debug log reads the URL, method, headers
        // and body of this original request.
        Request mRequest = chain.request();
        Request request = null;
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            // A null or empty token sends no Authorization header.
            if (getAuthorization() != null && getAuthorization().length() > 0) {
                // Online with a token: cached responses may be reused for 60 seconds. Content-Type
                // is set only in the two no-token branches.
                request = mRequest.newBuilder().removeHeader("Pragma").header("Authorization", getAuthorization())
                        .header("User-Agent", "user")


                        .header("Accept", getContentType())
                        .header("Device", "android")
                        .header("Cache-Control", "public, max-age=60")


                        .header("Imei", getImei())
                        .header("PhoneModel", DeviceUtils.getPhoneModel())
                        .header("Version", "2.4.6")
                        .header("clientId", "YOUR_CLIENT_ID")
                        .header("clientSecret", "YOUR_CLIENT_SECRET")
                        .header("channel", CommonUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"))
                        .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                        .build();

            } else {
                // Online without a token: max-age=0 makes any cached copy count as stale at once.
                request = mRequest.newBuilder().removeHeader("Pragma").header("User-Agent", "user")
                        .header("Content-Type", getContentType())
                        .header("Device", "android")
                        .header("Accept", getContentType())

                        .header("Imei", getImei())
                        .header("PhoneModel", DeviceUtils.getPhoneModel())
                        .header("Version", "2.4.6")
                        .header("clientId", "YOUR_CLIENT_ID")
                        .header("clientSecret", "YOUR_CLIENT_SECRET")
                        .header("channel", CommonUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"))
                        .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                        .header("Cache-Control", "public, max-age=0")
                        .build();
            }
        } else {

            if (getAuthorization() != null && getAuthorization().length() > 0) {
                // Worked numbers: max-stale = 60*60*24*28 = 2,419,200 seconds and max-age =
                // 60*60*24*7 = 604,800 seconds.
                request = mRequest.newBuilder().removeHeader("Pragma").header("Authorization", getAuthorization())
                        .header("User-Agent", "user")


                        .header("Accept", getContentType())
                        .header("Device", "android")
                        .header("Imei", getImei())
                        .header("PhoneModel", DeviceUtils.getPhoneModel())
                        .header("Version", "2.4.6")
                        .header("clientId", "YOUR_CLIENT_ID")
                        .header("clientSecret", "YOUR_CLIENT_SECRET")
                        .header("channel", CommonUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"))
                        .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                        // Offline: accept cached responses up to four weeks stale
                        .header("Cache-Control", "public,only-if-cached, max-stale=" + 60 * 60 * 24 * 28 + ", max-age=" + 60 * 60 * 24 * 7)
                        .build();

            } else {
                // Offline without a token no Cache-Control is added, so any value already on the
                // incoming request is kept.
                request = mRequest.newBuilder().removeHeader("Pragma").header("User-Agent", "user")
                        .header("Content-Type", getContentType())
                        .header("Device", "android")
                        .header("Imei", getImei())
                        .header("PhoneModel", DeviceUtils.getPhoneModel())
                        .header("Version", "2.4.6")
                        .header("Accept", getContentType())
                        .header("clientId", "YOUR_CLIENT_ID")
                        .header("channel", CommonUtils.getMetaData(AppContext.getContext(), "UMENG_CHANNEL"))
                        .header("clientSecret", "YOUR_CLIENT_SECRET")
                        .header("scope", "doctor consultant finance order payment ruler club im wx offline_access")
                        .build();
            }
        }
        Response response;
        // Only debug builds read the body. Otherwise the response is returned exactly as the chain
        // produced it.
        if (AppConfig.isDebug()) {
            // The two nanoTime calls bracket only chain.proceed, so header building is not
            // counted.
            long t1 = System.nanoTime();
            response = chain.proceed(request);
            long t2 = System.nanoTime();

            String responseBody = null;
            MediaType mediaType = null;
            if (response.body() != null) {
                mediaType = response.body().contentType();
                // string() reads the whole body into memory and closes it. It cannot be read
                // again, so the body is rebuilt below.
                responseBody = response.body().string();

            }


            // Nanoseconds to milliseconds: 12,345,678 ns / 1e6 = 12.345678, which %.1f prints as
            // 12.3.
            double time = (t2 - t1) / 1e6d;
            // Only GET, POST, PUT and DELETE are logged. Other methods are not logged, but their
            // body is still rebuilt.
            if (mRequest.method().equals("GET")) {
                // Six arguments fill REQUEST_FORMAT and then FULL_FORMAT in order: URL, time,
                // request headers, status code, response headers, body.
                Log.e("retrofit-->", String.format("GET " + REQUEST_FORMAT + FULL_FORMAT, mRequest.url(), time, mRequest.headers(), response.code(), response.headers(), formatBody(responseBody)));

            } else if (mRequest.method().equals("POST")) {
                // bodyToString places the request body between the request headers and the
                // response block.
                Log.e("retrofit-->", String.format("POST " + REQUEST_BODY_FORMAT + FULL_FORMAT, mRequest.url(), time, mRequest.headers(), bodyToString(mRequest), response.code(), response.headers(), formatBody(responseBody)));
            } else if (mRequest.method().equals("PUT")) {

                Log.e("retrofit-->", String.format("PUT " + REQUEST_BODY_FORMAT + FULL_FORMAT, mRequest.url(), time, mRequest.headers(), bodyToString(mRequest), response.code(), response.headers(), formatBody(responseBody)));

            } else if (mRequest.method().equals("DELETE")) {
                // DELETE entries carry no request or response body.
                Log.e("retrofit-->", String.format("DELETE " + REQUEST_FORMAT + RESPONSE_FORMAT, mRequest.url(), time, mRequest.headers(), response.code(), response.headers()));
            }
            // The body was consumed for logging; hand on a fresh copy
            if (response.body() != null) {
                // OkHttp encodes the String with the media type's charset. If the type names none,
                // or there is no type, it uses UTF-8.
                ResponseBody rsBody = ResponseBody.create(mediaType, responseBody);
                response = response.newBuilder().body(rsBody).build();
            }
        } else {
            response = chain.proceed(request);
        }
        return response;
    }

    /**
     * Writes the request body into an in-memory Buffer and reads it back as UTF-8 for the log. On
     * IOException it returns the fallback text.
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
     * Hook for the logged response body. It returns the input unchanged, and the input is null
     * when the response had no body.
     */
    public String formatBody(String s) {
        return s;
    }

    /**
     * Used for Accept in every branch, and for Content-Type in the two no-token branches.
     */
    public String getContentType() {
        return "application/json";
    }

    // Generated once and cached for later requests
    public String getImei() {
        // Any value the check reports as null is fetched again on the next call.
        if (CommonUtils.isNullString(cachedImei)) {
            cachedImei = CommonUtils.getDeviceUniqueId();
        }
        return cachedImei;
    }
}
