/*
 * Turns long clicks on one view into an observable of Void. Subscribing installs an
 * OnLongClickListener; each long click the predicate allows emits null and is reported as handled.
 * Unsubscribing clears the listener through a MainThreadSubscription.
 */
package com.jakewharton.rxbinding.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.functions.Func0;

final class ViewLongClickOnSubscribe implements Observable.OnSubscribe<Void> {
  final View view;
  final Func0<Boolean> predicate;

  ViewLongClickOnSubscribe(View view, Func0<Boolean> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override public void call(final Subscriber<? super Void> subscriber) {
    com.jakewharton.rxbinding.a.b.a();

    final View.OnLongClickListener listener = new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        if (predicate.call()) {
          if (!subscriber.isUnsubscribed()) {
            // Void has no instances, so null is the only value this stream can carry.
            subscriber.onNext(null);
          }
          return true;
        }
        return false;
      }
    };

    view.setOnLongClickListener(listener);

    subscriber.add(new MainThreadSubscription() {
      @Override protected void onUnsubscribe() {
        view.setOnLongClickListener(null);
      }
    });
  }
}
