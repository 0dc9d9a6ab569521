/*
 * Packs a MyWebviewActivity and a UserInfoWebBean into a Runnable, so a later run() calls
 * pushUserInfo with exactly the bean captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.response.UserInfoWebBean;

final class MyWebviewUserTask implements Runnable {

  private final MyWebviewActivity activity;

  private final UserInfoWebBean userInfo;

  private MyWebviewUserTask(MyWebviewActivity activity, UserInfoWebBean userInfo) {
    this.activity = activity;
    this.userInfo = userInfo;
  }

  public static Runnable create(MyWebviewActivity activity, UserInfoWebBean userInfo) {
    return new MyWebviewUserTask(activity, userInfo);
  }

  private static Runnable obtain(MyWebviewActivity activity, UserInfoWebBean userInfo) {
    return new MyWebviewUserTask(activity, userInfo);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; the task adds no thread switching of its
    // own.
    activity.pushUserInfo(userInfo);
  }
}
