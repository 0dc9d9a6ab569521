/*
 * Shows long toasts through one shared Toast instance, reusing it for new text and suppressing
 * repeats of the same message that come too soon.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static String lastMessage;
    protected static Toast toast = null;
    private static long lastShowTime = 0;
    private static long currentTime = 0;

    public static void showToast(Context context, String resId) {
        // Text must be non-null; blank or whitespace-only text shows nothing and leaves the timing
        // state untouched.
        if (resId.trim().length() != 0) {
            if (toast == null) {
                toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
                toast.show();
                lastMessage = resId;
                currentTime = System.currentTimeMillis();
            } else {
                currentTime = System.currentTimeMillis();
                if (resId.equals(lastMessage)) {
                    // A repeat of the last text is shown again only when more than
                    // Toast.LENGTH_LONG milliseconds have passed since the previous non-blank
                    // call, whether that call showed anything or not.
                    if (currentTime - lastShowTime > Toast.LENGTH_LONG) {
                        toast.show();
                    }
                } else {
                    lastMessage = resId;
                    toast.setText(resId);
                    toast.show();
                }
            }

            lastShowTime = currentTime;
        }
    }

    /**
     * Resolves the string resource through the context and applies the same rules as the text
     * overload.
     */
    public static void showToast(Context context, int strId) {
        showToast(context, context.getString(strId));
    }


}
