package com.tortenor.applibrary.base;

import com.tortenor.applibrary.exception.ExceptionHandler;
import com.tortenor.applibrary.view.dialog.DialogMaker;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * BaseActivity.newSubscriber for code outside a screen: onNext goes to the action, onError closes
 * the progress dialog and hands the error to ExceptionHandler.
 */
public class DefaultActionSubscriber<T> extends Subscriber<T> {

    private final Action1<? super T> onNext;

    public DefaultActionSubscriber(Action1<? super T> onNext) {
        this.onNext = onNext;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DialogMaker.dismissProgressDialog();
        ExceptionHandler.handle(e);
    }

    @Override
    public void onNext(T t) {
        onNext.call(t);
    }
}
