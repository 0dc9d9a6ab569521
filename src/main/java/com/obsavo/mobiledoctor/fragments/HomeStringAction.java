/*
 * Sends a String received through call to the static HomeFragment.loadUserProfile.
 */
package com.obsavo.mobiledoctor.fragments;

import rx.b.c;

final class HomeStringAction implements c {
    /**
     * Holds no fragment reference, so a single instance is shared.
     */
    private static final HomeStringAction instance = new HomeStringAction();

    private HomeStringAction() {
    }

    public static c getInstance() {
        return instance;
    }

    @Override
    public void call(Object object) {
        HomeFragment.loadUserProfile((String) object);
    }
}
