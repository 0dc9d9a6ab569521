/*
 * Wraps a pending user-info delivery as a Runnable: create stores the FindFragment and the
 * UserInfoWebBean in final fields, and run forwards that bean to sendUserInfo.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class FindUserInfoWebRunnable implements Runnable {
    private final FindFragment fragment;
    private final UserInfoWebBean bean;

    private FindUserInfoWebRunnable(FindFragment findFragment, UserInfoWebBean userInfoWebBean) {
        this.fragment = findFragment;
        this.bean = userInfoWebBean;
    }

    public static Runnable create(FindFragment findFragment, UserInfoWebBean userInfoWebBean) {
        return new FindUserInfoWebRunnable(findFragment, userInfoWebBean);
    }

    private static Runnable get(FindFragment findFragment, UserInfoWebBean userInfoWebBean) {
        return new FindUserInfoWebRunnable(findFragment, userInfoWebBean);
    }

    @Override
    public void run() {
        // Each call to run repeats the same delivery with the same bean reference, so posting this
        // Runnable twice sends the user info twice.
        this.fragment.sendUserInfo(this.bean);
    }
}
