/*
 * Passes each list emitted by an RxJava stream to NewHomeFragment.onBannersLoaded.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class NewHomeDataAction implements Action1 {
    private final NewHomeFragment fragment;

    private NewHomeDataAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static Action1 create(NewHomeFragment newHomeFragment) {
        return new NewHomeDataAction(newHomeFragment);
    }

    private static Action1 get(NewHomeFragment newHomeFragment) {
        return new NewHomeDataAction(newHomeFragment);
    }

    @Override
    public void call(Object object) {
        // The raw List cast checks only the container: a non-List value throws ClassCastException,
        // and null reaches the fragment unchanged.
        this.fragment.onBannersLoaded((List) object);
    }
}
