/*
 * Turns an AdapterView item click into a call on QuestionAndAnswerDetailActivity.onShareItemClick.
 * The adapter view, clicked view, position and row id pass through unchanged, and the activity
 * reference is held for as long as the listener lives.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.view.View;
import android.widget.AdapterView;

final class DetailItemClickListener implements AdapterView.OnItemClickListener {
    private final QuestionAndAnswerDetailActivity activity;

    private DetailItemClickListener(QuestionAndAnswerDetailActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener of(QuestionAndAnswerDetailActivity activity) {
        return new DetailItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        activity.onShareItemClick(adapterView, view, i, l);
    }
}
