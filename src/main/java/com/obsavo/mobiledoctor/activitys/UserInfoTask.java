/*
 * Runnable that holds an H5WebActivity and a UserInfoWebBean, and when run passes the bean to
 * sendUserInfo, so sending user info to the page can be posted for later execution.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class UserInfoTask implements Runnable {
    private final H5WebActivity activity;
    private final UserInfoWebBean bean;

    private UserInfoTask(H5WebActivity activity, UserInfoWebBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static Runnable create(H5WebActivity activity, UserInfoWebBean bean) {
        return new UserInfoTask(activity, bean);
    }

    private static Runnable newTask(H5WebActivity activity, UserInfoWebBean bean) {
        return new UserInfoTask(activity, bean);
    }

    @Override
    public void run() {
        activity.sendUserInfo(bean);
    }
}
