/*
 * Wraps one deferred call as a Runnable. create captures a FindFragment, a string and a
 * UserInfoWebBean, and run later passes all three unchanged to FindFragment.access$8600 on
 * whatever thread executes it.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class FindFragmentRunnable implements Runnable {
    private final FindFragment fragment;
    private final String text;
    private final UserInfoWebBean userInfo;

    /**
     * The constructor is private, so create is the only way to obtain an instance.
     */
    private FindFragmentRunnable(FindFragment findFragment, String str, UserInfoWebBean userInfoWebBean) {
        this.fragment = findFragment;
        this.text = str;
        this.userInfo = userInfoWebBean;
    }

    public static Runnable create(FindFragment findFragment, String str, UserInfoWebBean userInfoWebBean) {
        return new FindFragmentRunnable(findFragment, str, userInfoWebBean);
    }

    @Override
    public void run() {
        FindFragment.access$8600(this.fragment, this.text, this.userInfo);
    }
}
