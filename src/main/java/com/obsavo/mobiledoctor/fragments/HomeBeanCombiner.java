/*
 * Merges four values into one HomeFragmentBean as an RxJava Func4 combiner, so several pieces of
 * home-screen data arrive as a single object.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.ArticleListBean;
import com.obsavo.mobiledoctor.response.HomeFragmentBean;
import com.obsavo.mobiledoctor.response.QuestionListBean;

import java.util.List;

import rx.functions.Func4;

final class HomeBeanCombiner implements Func4 {
    /**
     * The combiner keeps no state, so one shared instance serves every caller.
     */
    private static final HomeBeanCombiner instance = new HomeBeanCombiner();

    private HomeBeanCombiner() {
    }

    public static Func4 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object object, Object object2, Object object3, Object object4) {
        // Arguments are cast by position: question list, two lists, then article list. Swapping
        // the order of the sources breaks these casts with ClassCastException.
        return new HomeFragmentBean((QuestionListBean) object, (List) object2, (List) object3, (ArticleListBean) object4);
    }
}
