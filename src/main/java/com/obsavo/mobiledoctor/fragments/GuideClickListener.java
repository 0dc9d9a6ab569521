/*
 * Adapts a GuideFragment to View.OnClickListener, so every view it is set on routes its clicks to
 * the fragment's onNextClick.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    private final GuideFragment fragment;

    private GuideClickListener(GuideFragment guideFragment) {
        this.fragment = guideFragment;
    }

    public static View.OnClickListener create(GuideFragment guideFragment) {
        return new GuideClickListener(guideFragment);
    }

    private static View.OnClickListener get(GuideFragment guideFragment) {
        return new GuideClickListener(guideFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through, so the fragment can tell apart several views that
        // share this listener.
        this.fragment.onNextClick(view);
    }
}
