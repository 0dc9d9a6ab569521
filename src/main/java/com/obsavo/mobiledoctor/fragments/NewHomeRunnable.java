/*
 * Wraps a call to measureTopHeight on its owner as a Runnable, so the measurement can run later
 * anywhere a Runnable is accepted.
 */
package com.obsavo.mobiledoctor.fragments;

final class NewHomeRunnable implements Runnable {
    // Target is the first anonymous class declared in NewHomeFragment.
    private final NewHomeFragment$1 owner;

    private NewHomeRunnable(NewHomeFragment$1 owner) {
        this.owner = owner;
    }

    public static Runnable create(NewHomeFragment$1 owner) {
        return new NewHomeRunnable(owner);
    }

    private static Runnable get(NewHomeFragment$1 owner) {
        return new NewHomeRunnable(owner);
    }

    @Override
    public void run() {
        // Each run repeats the measurement on the same owner.
        this.owner.measureTopHeight();
    }
}
