/*
 * Takes each value emitted by an RxJava stream and shows it on a HomeFragment as an article list.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.ArticleListBean;

import rx.functions.Action1;

final class HomeArticleAction implements Action1 {
    private final HomeFragment fragment;

    private HomeArticleAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeArticleAction(homeFragment);
    }

    private static Action1 get(HomeFragment homeFragment) {
        return new HomeArticleAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // The raw Action1 accepts any Object. A value that is not an ArticleListBean throws
        // ClassCastException here, while null passes the cast and reaches showArticles.
        this.fragment.showArticles((ArticleListBean) object);
    }
}
