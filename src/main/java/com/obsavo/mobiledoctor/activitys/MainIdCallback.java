/*
 * Rx Action1 that casts each emitted value to Long and passes it to MainActivity.scheduleSync; a
 * value of any other type makes call throw ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys;

import rx.functions.Action1;

final class MainIdCallback implements Action1 {
    private final MainActivity activity;

    private MainIdCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new MainIdCallback(activity);
    }

    private static Action1 newTask(MainActivity activity) {
        return new MainIdCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.scheduleSync((Long) object);
    }
}
