/*
 * Keeps open activities in a process-wide singleton Stack: screens push themselves with
 * addActivity and pop with removeCurrentActivity, and exitApp finishes each activity still open,
 * then empties the stack.
 */
package com.tortenor.applibrary.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the stack of open activities, so the app can close them all at once.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Being synchronized means two threads calling this first at the same time still share one
     * instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Pops the top entry, whatever activity it is; on an empty stack it does nothing instead of
     * letting pop throw.
     */
    public void removeCurrentActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop();
        }
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    public void exitApp(Context context) {
        // Loops over a copy, so the stack can change while activities finish without breaking the
        // iteration; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
