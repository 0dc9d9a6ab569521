package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

/**
 * Routes each received list to addHealthRecords.
 */
final class HomeTopicListAction implements c {
    private final HomeFragment fragment;

    private HomeTopicListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeTopicListAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeTopicListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // Raw cast: the elements are not type-checked here.
        this.fragment.addHealthRecords((List) object);
    }
}
