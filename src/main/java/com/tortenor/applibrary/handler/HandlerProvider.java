package com.tortenor.applibrary.handler;

import android.content.Context;
import android.os.Handler;

/**
 * Hands out a Handler on the main (UI) thread.
 */
public class HandlerProvider {

    public static Handler getHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
