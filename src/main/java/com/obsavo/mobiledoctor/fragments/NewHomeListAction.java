package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

/**
 * Delivers a received list to onScrollAdvLoaded on the captured fragment.
 */
final class NewHomeListAction implements c {
    private final NewHomeFragment fragment;

    private NewHomeListAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static c create(NewHomeFragment newHomeFragment) {
        return new NewHomeListAction(newHomeFragment);
    }

    private static c get(NewHomeFragment newHomeFragment) {
        return new NewHomeListAction(newHomeFragment);
    }

    @Override
    public void call(Object object) {
        // The cast checks only the List type; the elements are not checked.
        this.fragment.onScrollAdvLoaded((List) object);
    }
}
