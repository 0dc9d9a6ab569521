/*
 * Connects a MaterialDialog button callback to HomeFragment.callService, passing both the dialog
 * and the pressed DialogAction.
 */
package com.obsavo.mobiledoctor.fragments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class HomeDialogAction implements MaterialDialog.SingleButtonCallback {
    private final HomeFragment fragment;

    private HomeDialogAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static MaterialDialog.SingleButtonCallback create(HomeFragment homeFragment) {
        return new HomeDialogAction(homeFragment);
    }

    private static MaterialDialog.SingleButtonCallback get(HomeFragment homeFragment) {
        return new HomeDialogAction(homeFragment);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Which button was pressed is not checked here. If this callback is attached to several
        // buttons, any filtering by button has to happen in callService using dialogAction.
        this.fragment.callService(materialDialog, dialogAction);
    }
}
