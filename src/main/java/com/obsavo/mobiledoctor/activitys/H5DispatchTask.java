/*
 * Runnable that carries an H5WebActivity, an event name and a UserInfoWebBean, and when run calls
 * dispatchToWeb with the event and bean, so that call can be queued and executed later.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class H5DispatchTask implements Runnable {
    private final H5WebActivity activity;
    private final String event;
    private final UserInfoWebBean bean;

    private H5DispatchTask(H5WebActivity activity, String event, UserInfoWebBean bean) {
        this.activity = activity;
        this.event = event;
        this.bean = bean;
    }

    /**
     * The fields are final and set here, so run always uses the values passed at creation.
     */
    public static Runnable create(H5WebActivity activity, String event, UserInfoWebBean bean) {
        return new H5DispatchTask(activity, event, bean);
    }

    private static Runnable newTask(H5WebActivity activity, String event, UserInfoWebBean bean) {
        return new H5DispatchTask(activity, event, bean);
    }

    @Override
    public void run() {
        activity.dispatchToWeb(event, bean);
    }
}
