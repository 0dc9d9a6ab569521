/*
 * Hands each list emitted by an RxJava stream to HomeFragment.addDoctors.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class HomeListAction implements Action1 {
    private final HomeFragment fragment;

    private HomeListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeListAction(homeFragment);
    }

    private static Action1 get(HomeFragment homeFragment) {
        return new HomeListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Raw cast: a non-List value throws ClassCastException, null is passed on, and element
        // types stay unchecked.
        this.fragment.addDoctors((List) object);
    }
}
