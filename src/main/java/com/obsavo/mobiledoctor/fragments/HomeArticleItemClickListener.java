/*
 * Bridges HomeAdapter's article item callback to HomeFragment: each article click, with its
 * position and item, is forwarded to openArticleDetail.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;
import com.obsavo.mobiledoctor.response.ArticleListBean;

final class HomeArticleItemClickListener implements HomeAdapter.ArticleItemListener {
    private final HomeFragment fragment;

    private HomeArticleItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.ArticleItemListener create(HomeFragment homeFragment) {
        return new HomeArticleItemClickListener(homeFragment);
    }

    private static HomeAdapter.ArticleItemListener get(HomeFragment homeFragment) {
        return new HomeArticleItemClickListener(homeFragment);
    }

    @Override
    public void onClick(int i, ArticleListBean.ItemsBean itemsBean) {
        // Position i and the item bean go through unchanged and in the same order, so the fragment
        // receives exactly what the adapter reported.
        this.fragment.openArticleDetail(i, itemsBean);
    }
}
