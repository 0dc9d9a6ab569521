/*
 * Runs a background check against the shared AppLifecycle: when its visible and paused flags are
 * both set, it marks the owner as in background, logs it, then calls onBackground on each
 * registered observer, catching exceptions per observer.
 */
package com.netease.nimlib.lifecycle;

import com.netease.nimlib.log.NimLog;

import java.util.Iterator;

final class AppForegroundWatcher implements Runnable {
  final AppLifecycle owner;

  AppForegroundWatcher(AppLifecycle owner) {
    this.owner = owner;
  }

  public final void run() {
    // Both flags must be true; if either is false, the run does nothing and no observer is told.
    if(this.owner.visible && this.owner.paused) {
      this.owner.markInBackground();
      NimLog.info("AppForegroundWatcher", "app in background");
      Iterator iterator = this.owner.observers.iterator();

      // notify every observer; one failing observer must not stop the rest
      while(iterator.hasNext()) {
        AppForegroundEvents.AppForegroundObserver observer = (AppForegroundEvents.AppForegroundObserver)iterator.next();

        try {
          observer.onBackground();
        } catch (Exception e) {
          NimLog.error("AppForegroundWatcher", "AppForegroundObserver threw exception!", e);
        }
      }
    }

  }
}
