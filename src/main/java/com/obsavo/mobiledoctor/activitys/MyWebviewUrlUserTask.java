/*
 * Packs a MyWebviewActivity, a URL string and a UserInfoWebBean into a Runnable, so a later run()
 * calls pushEventToH5 with exactly those captured values.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class MyWebviewUrlUserTask implements Runnable {

  private final MyWebviewActivity activity;

  private final String url;

  private final UserInfoWebBean userInfo;

  private MyWebviewUrlUserTask(MyWebviewActivity activity, String url, UserInfoWebBean userInfo) {
    this.activity = activity;
    this.url = url;
    this.userInfo = userInfo;
  }

  public static Runnable create(MyWebviewActivity activity, String url, UserInfoWebBean userInfo) {
    return new MyWebviewUrlUserTask(activity, url, userInfo);
  }

  private static Runnable obtain(MyWebviewActivity activity, String url, UserInfoWebBean userInfo) {
    return new MyWebviewUrlUserTask(activity, url, userInfo);
  }

  @Override
  public void run() {
    // Both arguments are passed as captured, null included; the task adds no checks and no thread
    // switching of its own.
    activity.pushEventToH5(url, userInfo);
  }
}
