/*
 * Adapts a MaterialDialog button press to BookingDetailsActivity.onFinishConsultConfirmed, passing
 * along the activity captured by create, the dialog and the pressed DialogAction.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class BookingDetailsDialogCallback implements MaterialDialog.SingleButtonCallback {
  private final BookingDetailsActivity activity;

  private BookingDetailsDialogCallback(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(BookingDetailsActivity activity) {
    return new BookingDetailsDialogCallback(activity);
  }

  /**
   * The target is static, so the activity is handed over explicitly as its first argument.
   */
  @Override public void onClick(MaterialDialog dialog, DialogAction action) {
    BookingDetailsActivity.onFinishConsultConfirmed(activity, dialog, action);
  }
}
