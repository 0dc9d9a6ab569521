/*
 * Turns touch events on one view into an observable stream. Subscribing installs an
 * OnTouchListener that emits each event the predicate accepts and reports it as handled.
 * Unsubscribing clears the listener through a MainThreadSubscription. A view keeps a single touch
 * listener, so a second subscription replaces the first one's listener.
 */
package com.jakewharton.rxbinding.view;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.functions.Func1;

final class ViewTouchOnSubscribe implements Observable.OnSubscribe<MotionEvent> {
  final View view;
  final Func1<? super MotionEvent, Boolean> predicate;

  ViewTouchOnSubscribe(View view, Func1<? super MotionEvent, Boolean> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override public void call(final Subscriber<? super MotionEvent> subscriber) {
    com.jakewharton.rxbinding.a.b.a();

    final View.OnTouchListener listener = new View.OnTouchListener() {
      @Override public boolean onTouch(View v, @NonNull MotionEvent event) {
        // An accepted event is consumed even if the subscriber is already gone; a rejected event
        // returns false so the view's own touch handling runs.
        if (predicate.call(event)) {
          if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(event);
          }
          return true;
        }
        return false;
      }
    };

    view.setOnTouchListener(listener);

    subscriber.add(new MainThreadSubscription() {
      @Override protected void onUnsubscribe() {
        view.setOnTouchListener(null);
      }
    });
  }
}
