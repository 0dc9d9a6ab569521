/*
 * MaterialDialog button callback that forwards the dialog and the pressed action to
 * PsychologistOrganizationDetailActivity.callOrganization, leaving every decision to the activity.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class PsychologistOrganizationDetailDialogListener implements MaterialDialog.SingleButtonCallback {
  private final PsychologistOrganizationDetailActivity activity;

  private PsychologistOrganizationDetailDialogListener(
      PsychologistOrganizationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    // Both arguments pass through untouched, and the action is not filtered here, so the activity
    // sees whichever DialogAction the callback was registered for.
    activity.callOrganization(dialog, action);
  }

  public static MaterialDialog.SingleButtonCallback create(PsychologistOrganizationDetailActivity activity) {
    return new PsychologistOrganizationDetailDialogListener(activity);
  }

  private static MaterialDialog.SingleButtonCallback newInstance(
      PsychologistOrganizationDetailActivity activity) {
    return new PsychologistOrganizationDetailDialogListener(activity);
  }
}
