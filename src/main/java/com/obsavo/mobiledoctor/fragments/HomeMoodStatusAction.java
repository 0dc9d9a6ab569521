package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.MoodStatusBean;

import rx.b.c;

/**
 * Hands each received mood status to showMoodStatus on the fragment.
 */
final class HomeMoodStatusAction implements c {
    private final HomeFragment fragment;

    private HomeMoodStatusAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeMoodStatusAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeMoodStatusAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Any other type throws ClassCastException; null passes through.
        this.fragment.showMoodStatus((MoodStatusBean) object);
    }
}
