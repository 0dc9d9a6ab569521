/*
 * Feeds each list emitted by an RxJava stream into HomeFragment.addBanners.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class HomeArticleListAction implements Action1 {
    private final HomeFragment fragment;

    private HomeArticleListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeArticleListAction(homeFragment);
    }

    private static Action1 get(HomeFragment homeFragment) {
        return new HomeArticleListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // The cast to raw List checks only the container type. Element types are not checked here,
        // so a wrong element type surfaces later inside the fragment.
        this.fragment.addBanners((List) object);
    }
}
