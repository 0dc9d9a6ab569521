/*
 * Forwards each checked-state change of the switch it is attached to into
 * SelectMarkActivity.onPhoneSwitchChanged. That method sets the phone switch state, which decides
 * whether publishing goes on to request a free consultation.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.widget.CompoundButton;

final class AnonymousSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SelectMarkActivity activity;

    private AnonymousSwitchListener(SelectMarkActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener of(SelectMarkActivity activity) {
        return new AnonymousSwitchListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.onPhoneSwitchChanged(compoundButton, b);
    }
}
