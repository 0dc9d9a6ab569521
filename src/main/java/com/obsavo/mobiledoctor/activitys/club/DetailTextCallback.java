/*
 * Rx callback that casts each emitted value to String and hands it to
 * QuestionAndAnswerDetailActivity.reload; a value that is not a String fails the cast with
 * ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.club;

import rx.functions.Action1;

final class DetailTextCallback implements Action1 {
    private final QuestionAndAnswerDetailActivity activity;

    private DetailTextCallback(QuestionAndAnswerDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 of(QuestionAndAnswerDetailActivity activity) {
        return new DetailTextCallback(activity);
    }

    @Override
    public void call(Object o) {
        activity.reload((String) o);
    }
}
