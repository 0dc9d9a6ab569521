/*
 * Adapts a material-dialogs SingleButtonCallback so that a dialog button press calls
 * BookingDetailsActivity.dialCustomerService with the same dialog and the DialogAction of the
 * pressed button. Instances come from the static factories because the constructor is private.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class BookingDetailsDialogRelay implements MaterialDialog.SingleButtonCallback {
  private final BookingDetailsActivity activity;
  
  private BookingDetailsDialogRelay(BookingDetailsActivity paramBookingDetailsActivity) {
    this.activity = paramBookingDetailsActivity;
  }
  
  public static MaterialDialog.SingleButtonCallback create(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsDialogRelay(paramBookingDetailsActivity);
  }
  
  private static MaterialDialog.SingleButtonCallback newInstance(BookingDetailsActivity paramBookingDetailsActivity) {
    return new BookingDetailsDialogRelay(paramBookingDetailsActivity);
  }
  
  @Override
  public void onClick(MaterialDialog paramMaterialDialog, DialogAction paramDialogAction) {
    // The action is passed on unchanged. If this callback is set on more than one button,
    // dialCustomerService itself must tell which button fired.
    this.activity.dialCustomerService(paramMaterialDialog, paramDialogAction);
  }
}
