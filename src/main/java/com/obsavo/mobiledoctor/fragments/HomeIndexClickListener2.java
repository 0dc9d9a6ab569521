/*
 * Bridges the home adapter's question callback to a HomeFragment: create binds the fragment, and
 * each onClick passes the clicked int on to openQuestionDetail.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.adapter.HomeAdapter;

final class HomeIndexClickListener2 implements HomeAdapter.QuestionListener {
    private final HomeFragment fragment;

    private HomeIndexClickListener2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static HomeAdapter.QuestionListener create(HomeFragment homeFragment) {
        return new HomeIndexClickListener2(homeFragment);
    }

    private static HomeAdapter.QuestionListener createInternal(HomeFragment homeFragment) {
        return new HomeIndexClickListener2(homeFragment);
    }

    @Override
    public void onClick(int i) {
        // The int is forwarded exactly as received, with no check on its value here.
        this.fragment.openQuestionDetail(i);
    }
}
