package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

/**
 * Despite its name, this sends the received list to addBanners.
 */
final class HomeArticleListAction implements c {
    private final HomeFragment fragment;

    private HomeArticleListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeArticleListAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeArticleListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // The cast does not check element types.
        this.fragment.addBanners((List) object);
    }
}
