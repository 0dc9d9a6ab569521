package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

/**
 * Passes each received list to updateMedicineTimes.
 */
final class NewHomeListLoadAction implements c {
    private final NewHomeFragment fragment;

    private NewHomeListLoadAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static c create(NewHomeFragment newHomeFragment) {
        return new NewHomeListLoadAction(newHomeFragment);
    }

    private static c get(NewHomeFragment newHomeFragment) {
        return new NewHomeListLoadAction(newHomeFragment);
    }

    @Override
    public void call(Object object) {
        // A non-List value fails here with ClassCastException; element types stay unchecked.
        this.fragment.updateMedicineTimes((List) object);
    }
}
