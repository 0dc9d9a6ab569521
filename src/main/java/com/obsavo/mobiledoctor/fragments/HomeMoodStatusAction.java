/*
 * Delivers each MoodStatusBean emitted by an RxJava stream to HomeFragment.showMoodStatus.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.MoodStatusBean;

import rx.functions.Action1;

final class HomeMoodStatusAction implements Action1 {
    private final HomeFragment fragment;

    private HomeMoodStatusAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeMoodStatusAction(homeFragment);
    }

    private static Action1 get(HomeFragment homeFragment) {
        return new HomeMoodStatusAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Each emission triggers one showMoodStatus call. A value of another type fails the cast
        // with ClassCastException before the fragment is reached.
        this.fragment.showMoodStatus((MoodStatusBean) object);
    }
}
