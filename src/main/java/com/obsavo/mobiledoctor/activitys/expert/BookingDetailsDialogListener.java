/*
 * Adapts a MaterialDialog button callback into BookingDetailsActivity.onCancelOrderConfirmed,
 * passing both the dialog and the pressed action through.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class BookingDetailsDialogListener implements MaterialDialog.SingleButtonCallback {
  private final BookingDetailsActivity activity;

  private BookingDetailsDialogListener(BookingDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    // The action is not filtered here, so the activity receives whichever DialogAction triggered
    // the callback and must decide what it means.
    activity.onCancelOrderConfirmed(dialog, action);
  }

  public static MaterialDialog.SingleButtonCallback create(BookingDetailsActivity activity) {
    return new BookingDetailsDialogListener(activity);
  }

  private static MaterialDialog.SingleButtonCallback newInstance(BookingDetailsActivity activity) {
    return new BookingDetailsDialogListener(activity);
  }
}
