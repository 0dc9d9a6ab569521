package com.obsavo.mobiledoctor.activitys.club;

import android.view.View;
import android.widget.TextView;

// Forwards clicks on a mark view to the activity together with the mark's text and view.
final class SelectMarkClickListener implements View.OnClickListener {
  private final SelectMarkActivity activity;
  private final String markText;
  private final TextView textView;

  private SelectMarkClickListener(SelectMarkActivity activity, String markText, TextView textView) {
    this.activity = activity;
    this.markText = markText;
    this.textView = textView;
  }

  /**
   * The clicked view is passed as well as the stored textView.
   */
  @Override public void onClick(View view) {
    activity.toggleLabel(markText, textView, view);
  }

  /**
   * Each call builds a new listener. markText and textView are fixed here, so a later change to
   * the view's text does not alter what toggleLabel receives.
   */
  public static View.OnClickListener create(SelectMarkActivity activity, String markText,
      TextView textView) {
    return new SelectMarkClickListener(activity, markText, textView);
  }

  private static View.OnClickListener newInstance(SelectMarkActivity activity, String markText,
      TextView textView) {
    return new SelectMarkClickListener(activity, markText, textView);
  }
}
