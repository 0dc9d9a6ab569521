/*
 * Single-choice list callback for a MaterialDialog, bound to a UserInfoActivity. Each selection
 * passes the dialog, item view, index and text to activity.onGenderSelected and returns its
 * boolean, which MaterialDialog uses to decide whether the choice is accepted.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class UserInfoItemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
  private final UserInfoActivity activity;

  private UserInfoItemSelectListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.ListCallbackSingleChoice create(UserInfoActivity activity) {
    return wrap(activity);
  }

  private static MaterialDialog.ListCallbackSingleChoice wrap(UserInfoActivity activity) {
    return new UserInfoItemSelectListener(activity);
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    return activity.onGenderSelected(dialog, itemView, position, text);
  }
}
