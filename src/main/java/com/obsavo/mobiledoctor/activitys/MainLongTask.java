/*
 * Runnable that stores a MainActivity, a primitive id and a boxed Long, and when run calls
 * updateMessageBadge with both values in that order, so the badge update can be posted and run
 * later.
 */
package com.obsavo.mobiledoctor.activitys;

final class MainLongTask implements Runnable {
    private final MainActivity activity;
    private final long id;
    private final Long boxedId;

    private MainLongTask(MainActivity activity, long id, Long boxedId) {
        this.activity = activity;
        this.id = id;
        this.boxedId = boxedId;
    }

    public static Runnable create(MainActivity activity, long id, Long boxedId) {
        return new MainLongTask(activity, id, boxedId);
    }

    private static Runnable newTask(MainActivity activity, long id, Long boxedId) {
        return new MainLongTask(activity, id, boxedId);
    }

    @Override
    public void run() {
        activity.updateMessageBadge(id, boxedId);
    }
}
