/*
 * Passes each list emitted by an RxJava stream to NewHomeFragment.updateMedicineTimes.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class NewHomeListLoadAction implements Action1 {
    private final NewHomeFragment fragment;

    private NewHomeListLoadAction(NewHomeFragment newHomeFragment) {
        this.fragment = newHomeFragment;
    }

    public static Action1 create(NewHomeFragment newHomeFragment) {
        return new NewHomeListLoadAction(newHomeFragment);
    }

    private static Action1 get(NewHomeFragment newHomeFragment) {
        return new NewHomeListLoadAction(newHomeFragment);
    }

    @Override
    public void call(Object object) {
        // The cast checks only that the value is a List. A wrong element type passes here and can
        // only fail where updateMedicineTimes reads the elements.
        this.fragment.updateMedicineTimes((List) object);
    }
}
