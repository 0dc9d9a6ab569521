/*
 * Rx callback for publishQuestion: it casts each emitted value to Boolean and passes it to
 * SelectMarkActivity.onPublishResult, which carries on the same way whatever the Boolean holds.
 */
package com.obsavo.mobiledoctor.activitys.club;

import rx.functions.Action1;

final class PublishResultCallback implements Action1 {
    private final SelectMarkActivity activity;

    private PublishResultCallback(SelectMarkActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SelectMarkActivity activity) {
        return new PublishResultCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.onPublishResult((Boolean) o);
    }
}
