/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows the app's activities; a short while after the last one pauses, AppForegroundWatcher marks the app in background. */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    boolean visible;
    boolean paused = true;
    final List<AppForegroundEvents.AppForegroundObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AppForegroundWatcher watcher = new AppForegroundWatcher(this);

    void markInBackground() {
        visible = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        visible = true;
        handler.removeCallbacks(watcher);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        handler.removeCallbacks(watcher);
        handler.postDelayed(watcher, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
