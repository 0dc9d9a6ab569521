/*
 * RxJava Action1 that hands each emitted QuestionListBean to HomeFragment.showQuestions, holding
 * only the fragment given to create.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.QuestionListBean;

import rx.functions.Action1;

final class HomeQuestionListSubscriber implements Action1 {
    private final HomeFragment fragment;

    private HomeQuestionListSubscriber(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public static Action1 create(HomeFragment homeFragment) {
        return new HomeQuestionListSubscriber(homeFragment);
    }

    private static Action1 createInternal(HomeFragment homeFragment) {
        return new HomeQuestionListSubscriber(homeFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast is unchecked at compile time, so an emission of another type fails here with
        // ClassCastException.
        this.fragment.showQuestions((QuestionListBean) obj);
    }
}
