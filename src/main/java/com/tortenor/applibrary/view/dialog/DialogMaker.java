/*
 * Keeps at most one progress dialog in a static field: each show first dismisses the one held,
 * then builds a new dialog around a CustomProgressView and shows it, while dismissProgressDialog
 * closes it and clears the field.
 */
package com.tortenor.applibrary.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The one progress dialog of the app: showing it again replaces the one shown, dismiss closes it.
 */
public class DialogMaker {

    private static Dialog dialog;

    public static void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        dismissProgressDialog();
        CustomProgressView progressView = new CustomProgressView(context);
        progressView.setMessage(message);
        dialog = new Dialog(context);
        dialog.setContentView(progressView);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The dismiss callback can arrive after the field already holds a newer dialog, so
                // the identity check keeps that newer dialog from being forgotten.
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the held dialog was not showing, so a later dismiss never touches a
        // closed dialog.
        dialog = null;
    }
}
