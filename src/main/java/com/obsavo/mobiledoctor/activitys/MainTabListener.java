/*
 * Permission callback whose only action is to pass the granted permission id to
 * MainActivity.setCurrentTab, so the id a caller requests with is the tab that gets selected;
 * instances come from create2.
 */
package com.obsavo.mobiledoctor.activitys;

import com.tortenor.applibrary.utils.PermissionHelper;

final class MainTabListener implements PermissionHelper.PermissionCallback {
    private final MainActivity activity;

    private MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    public static PermissionHelper.PermissionCallback create2(MainActivity activity) {
        return new MainTabListener(activity);
    }

    private static PermissionHelper.PermissionCallback newTask(MainActivity activity) {
        return new MainTabListener(activity);
    }

    @Override
    public void onPermissionGranted(int permissionId) {
        activity.setCurrentTab(permissionId);
    }
}
