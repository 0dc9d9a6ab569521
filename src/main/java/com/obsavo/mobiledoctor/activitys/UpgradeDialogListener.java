/*
 * Dialog button callback that binds an UpgradeBean to a click, so
 * MainActivity.onForceUpdateConfirm receives that bean together with the dialog and the pressed
 * action; the bean is fixed when create is called.
 */
package com.obsavo.mobiledoctor.activitys;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obsavo.mobiledoctor.response.UpgradeBean;

final class UpgradeDialogListener implements MaterialDialog.SingleButtonCallback {
    private final MainActivity activity;
    private final UpgradeBean upgrade;

    private UpgradeDialogListener(MainActivity activity, UpgradeBean upgrade) {
        this.activity = activity;
        this.upgrade = upgrade;
    }

    public static MaterialDialog.SingleButtonCallback create(MainActivity activity, UpgradeBean upgrade) {
        return new UpgradeDialogListener(activity, upgrade);
    }

    private static MaterialDialog.SingleButtonCallback newTask(MainActivity activity, UpgradeBean upgrade) {
        return new UpgradeDialogListener(activity, upgrade);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The stored upgrade comes first, followed by the dialog and action exactly as the dialog
        // delivered them.
        activity.onForceUpdateConfirm(upgrade, materialDialog, dialogAction);
    }
}
