/*
 * Defers a share request: create stores a FindFragment and a ShareWebBean in final fields, and run
 * later hands that bean to the fragment's shareContent. This lets the call be passed anywhere a
 * Runnable is accepted.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.ShareWebBean;

final class FindShareWebRunnable implements Runnable {
    private final FindFragment fragment;
    private final ShareWebBean bean;

    private FindShareWebRunnable(FindFragment findFragment, ShareWebBean shareWebBean) {
        this.fragment = findFragment;
        this.bean = shareWebBean;
    }

    public static Runnable create(FindFragment findFragment, ShareWebBean shareWebBean) {
        return new FindShareWebRunnable(findFragment, shareWebBean);
    }

    private static Runnable get(FindFragment findFragment, ShareWebBean shareWebBean) {
        return new FindShareWebRunnable(findFragment, shareWebBean);
    }

    @Override
    public void run() {
        // The stored reference is passed as is, so shareContent sees the bean's state at the
        // moment run executes.
        this.fragment.shareContent(this.bean);
    }
}
