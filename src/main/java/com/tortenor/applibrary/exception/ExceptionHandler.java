/*
 * Turns errors from network calls into user-facing toasts: timeouts get a fixed retry message,
 * HTTP errors and APIException show their own message, and any other Throwable is only logged in
 * debug builds. An HTTP 401 while the stored login flag is true clears the flag and posts an
 * EventBean on the default EventBus, so subscribers can react to the lost session.
 */
package com.tortenor.applibrary.exception;

import android.util.Log;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.custom.CustomToast;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandler {

    public static void handle(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            CustomToast.showToast("当前网络不稳定,请重试");
            if (AppConfig.isDebug()) {
                Log.e("Throwable", "SocketTimeoutException");
            }
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // The flag check makes the logout event fire once: later 401s find the flag already
            // false and only show the toast.
            if (exception.code() == 401 && PreferenceUtils.getBoolean2(AppContext.getContext(), AppConfig.KEY_LOGIN_TAG)) {
                PreferenceUtils.saveBoolean(AppContext.getContext(), AppConfig.KEY_LOGIN_TAG, false);
                EventBus.getDefault().post(new EventBean(1, 2));
            }
            ToastUtils2.showShortToast(AppContext.getContext(), e.getMessage());
        } else if (e instanceof APIException){
            ToastUtils2.showShortToast(AppContext.getContext(), ((APIException)e).getMessage());
        }
        if (AppConfig.isDebug()) {
            Log.e("Throwable", e.toString());
        }
    }
}
