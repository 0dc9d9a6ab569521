/*
 * Packs a WebviewActivity and a ShareWebBean into a Runnable, so a later run() calls
 * showShareDialog with exactly the bean captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.ShareWebBean;

final class WebviewShareTask implements Runnable {

  private final WebviewActivity activity;

  private final ShareWebBean shareBean;

  private WebviewShareTask(WebviewActivity activity, ShareWebBean shareBean) {
    this.activity = activity;
    this.shareBean = shareBean;
  }

  public static Runnable create(WebviewActivity activity, ShareWebBean shareBean) {
    return new WebviewShareTask(activity, shareBean);
  }

  private static Runnable obtain(WebviewActivity activity, ShareWebBean shareBean) {
    return new WebviewShareTask(activity, shareBean);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; the task adds no thread switching of its
    // own.
    activity.showShareDialog(shareBean);
  }
}
