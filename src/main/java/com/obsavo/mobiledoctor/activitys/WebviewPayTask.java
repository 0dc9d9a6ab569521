/*
 * Packs a WebviewActivity and a PayH5Entity into a Runnable, so a later run() calls startH5Pay
 * with exactly the values captured at creation.
 */
package com.obsavo.mobiledoctor.activitys;

import com.obsavo.mobiledoctor.entitys.PayH5Entity;

final class WebviewPayTask implements Runnable {

  private final WebviewActivity activity;

  private final PayH5Entity entity;

  private WebviewPayTask(WebviewActivity activity, PayH5Entity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  public static Runnable create(WebviewActivity activity, PayH5Entity entity) {
    return new WebviewPayTask(activity, entity);
  }

  private static Runnable obtain(WebviewActivity activity, PayH5Entity entity) {
    return new WebviewPayTask(activity, entity);
  }

  @Override
  public void run() {
    // Runs on whatever thread executes this Runnable; the task adds no thread switching of its
    // own.
    activity.startH5Pay(entity);
  }
}
