/*
 * Rx Action1 that casts each emitted value to UpgradeBean and hands it to
 * MainActivity.checkUpgrade; a value of any other type makes call throw ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UpgradeBean;

import rx.functions.Action1;

final class UpgradeCallback implements Action1 {
    private final MainActivity activity;

    private UpgradeCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainActivity activity) {
        return new UpgradeCallback(activity);
    }

    private static Action1 newTask(MainActivity activity) {
        return new UpgradeCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.checkUpgrade((UpgradeBean) object);
    }
}
