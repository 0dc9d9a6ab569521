/*
 * Runnable that holds an H5WebActivity and a PayH5Entity, and when run hands the entity to
 * payFromH5, so starting the payment can be posted for later execution instead of called directly.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.entitys.PayH5Entity;

final class H5PayTask implements Runnable {
    private final H5WebActivity activity;
    private final PayH5Entity entity;

    private H5PayTask(H5WebActivity activity, PayH5Entity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public static Runnable create(H5WebActivity activity, PayH5Entity entity) {
        return new H5PayTask(activity, entity);
    }

    private static Runnable newTask(H5WebActivity activity, PayH5Entity entity) {
        return new H5PayTask(activity, entity);
    }

    @Override
    public void run() {
        activity.payFromH5(entity);
    }
}
