/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
