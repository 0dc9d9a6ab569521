/*
 * Passes each list emitted by an RxJava stream to HomeFragment.addHealthRecords.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class HomeTopicListAction implements Action1 {
    private final HomeFragment fragment;

    private HomeTopicListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeTopicListAction(homeFragment);
    }

    private static Action1 get(HomeFragment homeFragment) {
        return new HomeTopicListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Raw cast: a non-List value throws ClassCastException here, and mismatched element types
        // only fail later where the fragment reads them.
        this.fragment.addHealthRecords((List) object);
    }
}
