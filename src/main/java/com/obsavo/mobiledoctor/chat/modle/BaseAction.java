package com.obsavo.mobiledoctor.chat.modle;

import android.app.Activity;
import android.content.Intent;

/**
 * One button of the chat's action panel (icon and title); onClick does its work.
 */
public abstract class BaseAction {
    final int iconResId;
    final int titleId;
    protected ChatContext chatContext;

    public BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public Activity getHostActivity() {
        return chatContext.activity;
    }

    /**
     * A result of a screen this action started; actions that start none ignore it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
