/*
 * Packs a WebviewActivity, a URL string and a UserInfoWebBean into a Runnable, so a later run()
 * calls sendToH5 with exactly those captured values.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class WebviewUrlUserTask implements Runnable {

  private final WebviewActivity activity;

  private final String url;

  private final UserInfoWebBean userInfo;

  private WebviewUrlUserTask(WebviewActivity activity, String url, UserInfoWebBean userInfo) {
    this.activity = activity;
    this.url = url;
    this.userInfo = userInfo;
  }

  public static Runnable create(WebviewActivity activity, String url, UserInfoWebBean userInfo) {
    return new WebviewUrlUserTask(activity, url, userInfo);
  }

  private static Runnable obtain(WebviewActivity activity, String url, UserInfoWebBean userInfo) {
    return new WebviewUrlUserTask(activity, url, userInfo);
  }

  @Override
  public void run() {
    // Both arguments are passed as captured, null included; the task adds no checks and no thread
    // switching of its own.
    activity.sendToH5(url, userInfo);
  }
}
