/*
 * Passes a value received through call to HomeFragment.addQuestions after casting it to List.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.b.c;

final class HomeQuestionListAction implements c {
    private final HomeFragment fragment;

    private HomeQuestionListAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static c create(HomeFragment homeFragment) {
        return new HomeQuestionListAction(homeFragment);
    }

    private static c get(HomeFragment homeFragment) {
        return new HomeQuestionListAction(homeFragment);
    }

    @Override
    public void call(Object object) {
        // The parameter is Object, so this cast is the only type check: non-List values throw
        // ClassCastException, and element types are never checked.
        this.fragment.addQuestions((List) object);
    }
}
