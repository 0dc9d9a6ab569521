/*
 * Builds and keeps one Retrofit instance for subclasses, wiring a Gson converter with a GMT date
 * adapter, an RxJava call adapter and an OkHttp client with logging, timeouts, a 10 MB disk cache
 * and the subclass itself as interceptor. Because the class is abstract and registers itself as an
 * interceptor, each subclass supplies intercept. Replies wrapped in Response are unwrapped by
 * flatResponse, which emits either the payload followed by completion or an APIException. Work is
 * subscribed on the IO scheduler and delivered on the Android main thread. getRetrofit builds the
 * client on its first call and reuses it afterward.
 */
package com.tortenor.applibrary.client;

import android.text.TextUtils;
import android.util.Log;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.exception.APIException;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings({"DefaultFileTemplate", "unused"})
public abstract class ApiClient implements Interceptor {

    // Connect timeout in seconds, read only inside createHttpClient, so a subclass must change it
    // before the first getRetrofit call for it to take effect.
    protected int timeoutSeconds = 30;

    // Read each time createRetrofit runs, which getRetrofit does only once.
    private BaseUrlProvider baseUrlProvider;

    public ApiClient(BaseUrlProvider baseUrlProvider) {
        this.baseUrlProvider = baseUrlProvider;
    }

    // Each factory method is a hook; a subclass may return null from one to leave Retrofit's
    // default in place, which the checks below allow.
    protected Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrlProvider.getBaseUrl());
        if (createConverterFactory() != null) {
            builder.addConverterFactory(createConverterFactory());
        }
        if (createCallAdapterFactory() != null) {
            builder.addCallAdapterFactory(createCallAdapterFactory());
        }
        if (createHttpClient() != null) {
            builder.client(createHttpClient());
        }
        return builder.build();
    }

    protected Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(createGson());
    }

    protected retrofit2.CallAdapter.Factory createCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    // Debug builds log full request and response bodies and release builds log nothing. Connects
    // use timeoutSeconds while reads and writes get a fixed 120 seconds. The same object is added
    // as both a network and an application interceptor, so its intercept runs once around the
    // whole call and again per network exchange, with the network pass skipped when OkHttp answers
    // from the cache.
    protected OkHttpClient createHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        if (AppConfig.isDebug()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addNetworkInterceptor(this)
                .addInterceptor(this)
                .cache(createCache())
                .build();
    }

    // Writes and reads Date as text in the pattern yyyy-MM-dd HH:mm:ss in GMT, e.g. epoch millis 0
    // becomes 1970-01-01 00:00:00. SimpleDateFormat is not thread-safe, so every use locks the
    // shared formatter.
    private class DateTypeAdapter implements JsonDeserializer, JsonSerializer<Date> {
        private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        private DateTypeAdapter() {
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        public synchronized JsonElement serialize(Date paramDate, Type paramType, JsonSerializationContext paramJsonSerializationContext) {
            synchronized (formatter) {
                String dateFormatAsString = formatter.format(paramDate);
                return new JsonPrimitive(dateFormatAsString);
            }
        }

        @Override
        public Date deserialize(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) throws JsonParseException {
            return parseDate(paramJsonElement, paramType, paramJsonDeserializationContext);
        }

        public synchronized Date parseDate(JsonElement element, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) {
            try {
                synchronized (formatter) {
                    return formatter.parse(element.getAsString());
                }
            } catch (ParseException exp) {
                // Text that doesn't match the pattern becomes Gson's JsonSyntaxException carrying
                // the raw string, so the whole parse fails rather than yielding a null date.
                throw new JsonSyntaxException(element.getAsString(), exp);
            }

        }
    }

    // Only Date gets a custom adapter; every other type uses Gson defaults.
    public Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        return gsonBuilder.create();
    }

    // Replies are cached in a folder named responses under the app cache directory, capped at 10 *
    // 1024 * 1024 = 10,485,760 bytes; CacheUtils.clearAllCache deletes that directory along with
    // it.
    public Cache createCache() {
        File file = new File(AppContext.getContext().getCacheDir(), "responses");
        int httpCacheSize = 10 * 1024 * 1024;
        return new Cache(file, httpCacheSize);
    }

    // A stored token abc becomes Bearer abc, while a null or empty token is returned unchanged, so
    // callers must handle null or empty rather than a ready header value.
    protected static String getAuthorization() {
        String authToken = PreferenceUtils.getString2(AppContext.getContext(), AppConfig.KEY_TOKEN);
        if ((authToken != null) && (authToken.length() > 0)) {
            authToken = "Bearer " + authToken;
        }
        return authToken;
    }

    // Shared transformer that moves subscription to the IO scheduler and delivery to the main
    // thread, then flatMaps each Response through flatResponse; getFlatResponseTransformer casts
    // it to the typed form callers use.
    final Observable.Transformer<Response, Object> flatResponseTransformer = new Observable.Transformer<Response, Object>() {
        @Override
        public Observable<Object> call(Observable<Response> responseObservable) {
            Observable<Object> objectObservable = responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Response, Observable<Object>>() {


                @Override
                public Observable<Object> call(Response response) {
                    return flatResponse(response);

                }
            });
            return objectObservable;
        }
    };

    /**
     * Emits the payload of a successful response, or an APIException otherwise.
     */
    public <T> Observable<T> flatResponse(final Response<T> response) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                emit(subscriber);
            }

            public void emit(Subscriber<? super T> subscriber) {
                if (AppConfig.isDebug()) {
                    Log.e("flatResponse", "flatResponse");
                }
                // Success needs both Code and status to be zero; see Response.isSuccess.
                if (response.isSuccess()) {
                    if (AppConfig.isDebug()) {
                        Log.e("flatResponse", "success");
                    }
                    T data = null;
                    // Checked before emitting so a subscriber that has already unsubscribed
                    // receives nothing.
                    if (!subscriber.isUnsubscribed()) {

                        // responses that carry msg use the lower-case fields
                        if (!TextUtils.isEmpty(response.msg)) {
                            data = response.data;
                            subscriber.onNext(data);
                        } else {
                            data = response.Data;
                            subscriber.onNext(data);
                        }
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onCompleted();
                    }
                } else {
                    if (!subscriber.isUnsubscribed()) {
                        if (AppConfig.isDebug()) {
                            Log.e("flatResponse", "error");
                        }
                        // A positive Code selects the upper-case pair Code and Message; otherwise
                        // status and msg are used, e.g. Code 0 with status 500 yields
                        // APIException(500, msg), and a negative Code also falls to the lower-case
                        // pair.
                        if (response.Code > 0) {
                            subscriber.onError(new APIException(response.Code, response.Message));
                        } else {
                            subscriber.onError(new APIException(response.status, response.msg));
                        }
                    }
                }
            }
        });
    }

    protected <T> Observable.Transformer<Response<T>, T> getFlatResponseTransformer() {
        return (Observable.Transformer) flatResponseTransformer;
    }

    // Default transformer for subclasses; overriding it changes the unwrapping or threading for
    // every caller that uses it.
    protected <T> Observable.Transformer<Response<T>, T> getTransformer() {
        return getFlatResponseTransformer();
    }

    private Retrofit retrofit;

    // The first call builds the Retrofit through createRetrofit and stores it; later calls return
    // the stored instance, so later changes to timeouts or base URL have no effect.
    protected Retrofit getRetrofit() {
        return retrofit != null ? retrofit : (retrofit = createRetrofit());
    }

}
