/*
 * Shows short or long toasts from any thread by posting work to one Handler that HandlerProvider
 * creates on first use. Every show call reuses one static Toast, replacing its text and duration,
 * so a new message takes the place of the one showing. The Toast field is read and written only
 * inside posted runnables, so all of its access runs on that handler's thread. A null context
 * falls back to AppContext.getContext().
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.handler.HandlerProvider;

public class ToastUtils2 {

    private static final int MAX_COUNT = 20;

    /**
     * 单例Handler 防止多次创建
     */
    private static Handler sHandler = null;
    /**
     * 单例toast 防止重复调用toast
     */
    private static Toast sToast = null;
    /***单例备用toast*/
    private static Toast sSpareToast = null;


    /**
     * 创建一个短时长的toast
     *
     * @param context
     * @param resId
     * @return
     */
    public static Toast makeToast(Context context, int resId) {
        // Builds the toast on the application context and returns it without showing it.
        return Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, String text) {
        return Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, final int resId) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // Copied into a final local so the anonymous Runnable can capture it after the null
        // fallback reassigns context.
        final Context toastContext = context;
        getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                // The first call creates the shared toast; later calls only change its text and
                // duration before showing it again.
                if (sToast != null) {
                    sToast.setText(resId);
                    sToast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    sToast = Toast.makeText(toastContext.getApplicationContext(), resId, Toast.LENGTH_SHORT);
                }
                sToast.show();
            }
        });
    }

    public static void showShortToast(Context context, final String message) {
        if (context == null) {
            context = AppContext.getContext();
        }
        final Context toastContext = context;
        getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.setText(message);
                    sToast.setDuration(Toast.LENGTH_SHORT);
                } else {
                    sToast = Toast.makeText(toastContext.getApplicationContext(), message, Toast.LENGTH_SHORT);
                }
                sToast.show();
            }
        });
    }

    public static void showLongToast(Context context, final int resId) {
        if (context == null) {
            context = AppContext.getContext();
        }
        final Context toastContext = context;
        getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                // Reusing the shared toast means a long message also replaces any short one still
                // on screen.
                if (sToast != null) {
                    sToast.setText(resId);
                    sToast.setDuration(Toast.LENGTH_LONG);
                } else {
                    sToast = Toast.makeText(toastContext.getApplicationContext(), resId, Toast.LENGTH_LONG);
                }
                sToast.show();
            }
        });
    }

    public static void showLongToast(Context context, final String message) {
        if (context == null) {
            context = AppContext.getContext();
        }
        final Context toastContext = context;
        getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.setText(message);
                    sToast.setDuration(Toast.LENGTH_LONG);
                } else {
                    sToast = Toast.makeText(toastContext.getApplicationContext(), message, Toast.LENGTH_LONG);
                }
                sToast.show();
            }
        });

    }

    /**
     * 获取（首次调用时创建）用于显示toast的Handler
     *
     * @param context
     * @return
     */
    private static Handler getMainHandler(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // The handler is created once from the first context passed in; later contexts are
        // ignored.
        if (sHandler == null) {
            sHandler = HandlerProvider.getHandler(context);
        }
        return sHandler;
    }

}
