/*
 * Rx callback for the catalog request in SelectMarkActivity.loadMarks. Each emitted value is cast
 * to List and passed to showMarks, which builds one titled label group per catalog.
 */
package com.obsavo.mobiledoctor.activitys.club;

import java.util.List;

import rx.functions.Action1;

final class MarkListCallback implements Action1 {
    private final SelectMarkActivity activity;

    private MarkListCallback(SelectMarkActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(SelectMarkActivity activity) {
        return new MarkListCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.showMarks((List) o);
    }
}
