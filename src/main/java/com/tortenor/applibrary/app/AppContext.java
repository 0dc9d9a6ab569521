package com.tortenor.applibrary.app;

import android.app.Application;
import android.content.Context;

/**
 * The application object of the library: the app's Application class extends it, so that code
 * without a Context of its own (toasts, prefs, the API clients) reaches the application context.
 */
public class AppContext extends Application {

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
