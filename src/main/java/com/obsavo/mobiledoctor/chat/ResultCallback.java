/*
 * Generic one-method callback that carries a single result back to the caller, as loadMoreMessages
 * does with its message list or null.
 */
package com.obsavo.mobiledoctor.chat;

public interface ResultCallback<T> {
    void onResult(T result);
}
