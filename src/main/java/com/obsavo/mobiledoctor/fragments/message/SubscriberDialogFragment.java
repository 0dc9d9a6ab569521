/*
 * Gives dialog fragments a helper that wraps a success callback in an RxJava subscriber with
 * shared error handling.
 */
package com.obsavo.mobiledoctor.fragments.message;

import android.app.DialogFragment;
import android.util.Log;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.config.AppConfig;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.exception.APIException;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.obsavo.mobiledoctor.R;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

//对话框 请求用
public class SubscriberDialogFragment extends DialogFragment {
    /**
     * 创建带统一错误处理的订阅者, 参数为结果回调
     */
    protected <T> Subscriber createSubscriber(rx.functions.Action1<? super T> action) {
        // onNext just forwards each value to the callback and onCompleted does nothing, so the
        // callback sees only successes and errors never reach it.
        Subscriber subscriber = new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Timeouts show a generic try-later toast, HTTP errors show their message, and API
                // errors show theirs; any other error shows nothing and is only logged in debug
                // builds.
                if (e instanceof SocketTimeoutException) {
                    CustomToast.showToast(AppContext.getContext().getString(R.string.system_question_try_later));
                    if(AppConfig.isDebug()){
                        Log.e("Throwable", "SocketTimeoutException");
                    }

                } else if (e instanceof HttpException) {
                    // A 401 posts the re-login event only while login_tag is true, and clears the
                    // flag first, so a burst of 401 responses triggers a single event.
                    if ((((HttpException) e).code() == 401)&&PreferenceUtils.getBoolean2(AppContext.getContext(),"login_tag")) {
                        PreferenceUtils.saveBoolean(AppContext.getContext(),"login_tag",false);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(1, 2));//code401去登录
                    }
                    CustomToast.showToast(e.getMessage());
                } else if (e instanceof APIException) {
                    CustomToast.showToast(((APIException) e).getMessage());
                }
                if(AppConfig.isDebug()){
                    Log.e("Throwable", e.toString());
                }

            }

            @Override
            public void onNext(T t) {
                action.call(t);
            }
        };
        return subscriber;
    }

}
