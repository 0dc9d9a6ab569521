package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

/**
 * Passes each received list to addDoctors on the captured fragment.
 */
final class HomeListAction implements c {
    private final HomeFragment fragment;

    private HomeListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeListAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Only the List type is checked.
        this.fragment.addDoctors((List) object);
    }
}
