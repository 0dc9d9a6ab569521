/* Stand-in for the NetEase NIM IM SDK (served SDK works only through its cloud): only the members the app calls. */
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    void onPlaying(long position);
}
