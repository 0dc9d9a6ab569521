/*
 * Single-choice list callback for a MaterialDialog, bound to a UserReportsActivity. Each selection
 * forwards the dialog, item view, index and text to activity.onSexSelected, and the boolean it
 * returns tells MaterialDialog whether to accept the choice.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class UserReportsItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
  private final UserReportsActivity activity;

  private UserReportsItemSelectListener(UserReportsActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.ListCallbackSingleChoice create(UserReportsActivity activity) {
    return wrap(activity);
  }

  private static MaterialDialog.ListCallbackSingleChoice wrap(UserReportsActivity activity) {
    return new UserReportsItemSelectListener(activity);
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    return activity.onSexSelected(dialog, itemView, position, text);
  }
}
