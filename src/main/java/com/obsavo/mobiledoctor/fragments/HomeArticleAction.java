package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.ArticleListBean;

import rx.b.c;

/**
 * Delivers an ArticleListBean to showArticles on the captured fragment.
 */
final class HomeArticleAction implements c {
    private final HomeFragment fragment;

    private HomeArticleAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeArticleAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeArticleAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // A value of another type throws ClassCastException; null is passed on.
        this.fragment.showArticles((ArticleListBean) object);
    }
}
