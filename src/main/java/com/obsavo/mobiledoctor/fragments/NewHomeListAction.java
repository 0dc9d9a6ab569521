/*
 * Forwards each list emitted by an RxJava stream to NewHomeFragment.onScrollAdvLoaded.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class NewHomeListAction implements Action1 {
    private final NewHomeFragment fragment;

    private NewHomeListAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static Action1 create(NewHomeFragment newHomeFragment) {
        return new NewHomeListAction(newHomeFragment);
    }

    private static Action1 get(NewHomeFragment newHomeFragment) {
        return new NewHomeListAction(newHomeFragment);
    }

    @Override
    public void call(Object object) {
        // Each emission is cast to raw List and handed over once. Non-List values throw
        // ClassCastException, and element types are left unchecked.
        this.fragment.onScrollAdvLoaded((List) object);
    }
}
