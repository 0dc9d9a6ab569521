/*
 * Click listener for one label chip in the expandable label panel of
 * QuestionAndAnswerListActivity. When it is created it captures the label list, the container
 * holding the chips and the tapped label's id. On click it hands these, with the clicked view, to
 * toggleLabel, which restyles every chip and may switch the pager page.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

final class LabelClickListener implements View.OnClickListener {
    private final QuestionAndAnswerListActivity activity;
    private final List labels;
    private final FlexboxLayout layout;
    private final int labelId;

    private LabelClickListener(QuestionAndAnswerListActivity activity, List labels, FlexboxLayout layout, int labelId) {
        this.activity = activity;
        this.labels = labels;
        this.layout = layout;
        this.labelId = labelId;
    }

    public static View.OnClickListener of (QuestionAndAnswerListActivity activity, List labels, FlexboxLayout layout, int labelId) {
        return new LabelClickListener(activity, labels, layout, labelId);
    }

    @Override
    public void onClick(View view) {
        activity.toggleLabel(labels, layout, labelId, view);
    }
}
