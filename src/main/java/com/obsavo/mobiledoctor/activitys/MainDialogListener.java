/*
 * MaterialDialog button callback that forwards the dialog and the pressed action to
 * MainActivity.onExitConfirmed, leaving the activity to decide what the click means; instances are
 * obtained through create.
 */
package com.obsavo.mobiledoctor.activitys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class MainDialogListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;

    private MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.SingleButtonCallback create(MainActivity activity) {
        return new MainDialogListener(activity);
    }

    private static MaterialDialog.SingleButtonCallback newTask(MainActivity activity) {
        return new MainDialogListener(activity);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Both arguments are passed on unchanged, so the activity can tell which action was
        // pressed.
        activity.onExitConfirmed(materialDialog, dialogAction);
    }
}
