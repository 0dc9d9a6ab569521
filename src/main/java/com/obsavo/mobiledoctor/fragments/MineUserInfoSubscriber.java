/*
 * RxJava Action1 that hands each emitted UserInfoBean to MineFragment.handleUserInfo, with the
 * fragment bound once through create.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.UserInfoBean;

import rx.functions.Action1;

final class MineUserInfoSubscriber implements Action1 {
    private final MineFragment fragment;

    private MineUserInfoSubscriber(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static Action1 create(MineFragment mineFragment) {
        return new MineUserInfoSubscriber(mineFragment);
    }

    private static Action1 createInternal(MineFragment mineFragment) {
        return new MineUserInfoSubscriber(mineFragment);
    }

    @Override
    public void call(Object obj) {
        // An emission of any other type fails this cast with ClassCastException.
        this.fragment.handleUserInfo((UserInfoBean) obj);
    }
}
