/*
 * RxJava Action1 that passes a loaded recent-contacts list, together with its bound fragment, to
 * MessageListFragment.onRecentContactsLoaded.
 */
package com.obsavo.mobiledoctor.fragments;

import java.util.List;

import rx.functions.Action1;

final class MessageListSubscriber implements Action1 {
    private final MessageListFragment fragment;

    private MessageListSubscriber(MessageListFragment messageListFragment) {
        this.fragment = messageListFragment;
    }

    public static Action1 create(MessageListFragment messageListFragment) {
        return new MessageListSubscriber(messageListFragment);
    }

    private static Action1 createInternal(MessageListFragment messageListFragment) {
        return new MessageListSubscriber(messageListFragment);
    }

    @Override
    public void call(Object obj) {
        // The callback is static, so the fragment is passed explicitly as the first argument; a
        // non-List emission throws ClassCastException before the call.
        MessageListFragment.onRecentContactsLoaded(this.fragment, (List) obj);
    }
}
