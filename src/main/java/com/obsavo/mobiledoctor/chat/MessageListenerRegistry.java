/*
 * Keeps one lazily created registry of listeners and forwards each incoming message or text to all
 * of them in registration order.
 */
package com.obsavo.mobiledoctor.chat;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListenerRegistry {
    private static MessageListenerRegistry instance;

    public static MessageListenerRegistry getInstance() {
        if(instance == null) {
            instance = new MessageListenerRegistry();
        }
        return instance;
    }

    private List<MessageListener> listeners = new ArrayList<>();

    /**
     * With add true the listener is appended, so registering it twice delivers each event twice;
     * with add false only its first occurrence is removed.
     */
    public void registerListener(MessageListener listener, boolean add) {
        if(add) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners must not register or unregister from inside onMessage or onText, because changing
     * the list during this loop throws ConcurrentModificationException.
     */
    public void onMessage(IMMessage message) {
        for (MessageListener l : listeners) {
            l.onMessage(message);
        }
    }

    public void onText(String text) {
        for (MessageListener l : listeners) {
            l.onText(text);
        }
    }

    public interface MessageListener {
        void onMessage(IMMessage message);
        void onText(String text);
    }
}
