/*
 * Runnable wrapper that lets a recent-contacts refresh go wherever a Runnable is expected: each
 * run calls queryRecentContacts2 on the fragment bound by create, and it keeps no other state.
 */
package com.obsavo.mobiledoctor.fragments;

final class MessageRefreshRunnable implements Runnable {
    private final MessageListFragment fragment;

    private MessageRefreshRunnable(MessageListFragment messageListFragment) {
        this.fragment = messageListFragment;
    }

    public static Runnable create(MessageListFragment messageListFragment) {
        return new MessageRefreshRunnable(messageListFragment);
    }

    private static Runnable createInternal(MessageListFragment messageListFragment) {
        return new MessageRefreshRunnable(messageListFragment);
    }

    @Override
    public void run() {
        this.fragment.queryRecentContacts2();
    }
}
