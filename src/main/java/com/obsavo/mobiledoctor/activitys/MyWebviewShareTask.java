/*
 * Packs a MyWebviewActivity and a ShareWebBean into a Runnable, so a later run() calls share with
 * exactly the bean captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.ShareWebBean;

final class MyWebviewShareTask implements Runnable {

  private final MyWebviewActivity activity;

  private final ShareWebBean shareBean;

  private MyWebviewShareTask(MyWebviewActivity activity, ShareWebBean shareBean) {
    this.activity = activity;
    this.shareBean = shareBean;
  }

  public static Runnable create(MyWebviewActivity activity, ShareWebBean shareBean) {
    return new MyWebviewShareTask(activity, shareBean);
  }

  private static Runnable obtain(MyWebviewActivity activity, ShareWebBean shareBean) {
    return new MyWebviewShareTask(activity, shareBean);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; the task adds no thread switching of its
    // own.
    activity.share(shareBean);
  }
}
