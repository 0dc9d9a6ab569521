/*
 * Adapts the home list's article-more callback to a HomeFragment: create binds the fragment, and
 * each onClick forwards straight to openArticleList, with no arguments or state of its own.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;

final class HomeClickListener implements HomeAdapter.ArticleMoreListener {
    private final HomeFragment fragment;

    private HomeClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.ArticleMoreListener create(HomeFragment homeFragment) {
        return new HomeClickListener(homeFragment);
    }

    private static HomeAdapter.ArticleMoreListener createInternal(HomeFragment homeFragment) {
        return new HomeClickListener(homeFragment);
    }

    @Override
    public void onClick() {
        this.fragment.openArticleList();
    }
}
