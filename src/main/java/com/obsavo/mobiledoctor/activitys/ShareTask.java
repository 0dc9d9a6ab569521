/*
 * Runnable that keeps an H5WebActivity and a ShareWebBean, and when run calls share with that
 * bean, so the share step can be posted and executed later rather than at creation time.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.ShareWebBean;

final class ShareTask implements Runnable {
    private final H5WebActivity activity;
    private final ShareWebBean bean;

    private ShareTask(H5WebActivity activity, ShareWebBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static Runnable create(H5WebActivity activity, ShareWebBean bean) {
        return new ShareTask(activity, bean);
    }

    private static Runnable newTask(H5WebActivity activity, ShareWebBean bean) {
        return new ShareTask(activity, bean);
    }

    @Override
    public void run() {
        activity.share(bean);
    }
}
