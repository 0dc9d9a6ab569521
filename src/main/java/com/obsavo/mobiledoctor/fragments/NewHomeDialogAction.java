/*
 * Links a MaterialDialog button to NewHomeFragment.callServicePhone, passing the dialog and the
 * pressed DialogAction.
 */
package com.obsavo.mobiledoctor.fragments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class NewHomeDialogAction implements MaterialDialog.SingleButtonCallback {
    private final NewHomeFragment fragment;

    private NewHomeDialogAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static MaterialDialog.SingleButtonCallback create(NewHomeFragment newHomeFragment) {
        return new NewHomeDialogAction(newHomeFragment);
    }

    private static MaterialDialog.SingleButtonCallback get(NewHomeFragment newHomeFragment) {
        return new NewHomeDialogAction(newHomeFragment);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // No button filtering happens here. If the callback is attached to more than one button,
        // callServicePhone receives every press and has to check dialogAction itself.
        this.fragment.callServicePhone(materialDialog, dialogAction);
    }
}
