/*
 * RxJava Action1 that delivers an emitted list to HomeFragment.addDoctors; the Object is cast to a
 * raw List, so a non-list emission throws ClassCastException.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class HomeListSubscriber implements Action1 {
    private final HomeFragment fragment;

    private HomeListSubscriber(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeListSubscriber(homeFragment);
    }

    private static Action1 createInternal(HomeFragment homeFragment) {
        return new HomeListSubscriber(homeFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.addDoctors((List) obj);
    }
}
