/*
 * Packs a MyWebviewActivity and a PayH5Entity into a Runnable, so a later run() calls startH5Pay
 * with exactly the values captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.entitys.PayH5Entity;

final class MyWebviewPayTask implements Runnable {

  private final MyWebviewActivity activity;

  private final PayH5Entity entity;

  private MyWebviewPayTask(MyWebviewActivity activity, PayH5Entity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  public static Runnable create(MyWebviewActivity activity, PayH5Entity entity) {
    return new MyWebviewPayTask(activity, entity);
  }

  private static Runnable obtain(MyWebviewActivity activity, PayH5Entity entity) {
    return new MyWebviewPayTask(activity, entity);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; the task adds no thread switching of its
    // own.
    activity.startH5Pay(entity);
  }
}
