/*
 * Casts each emitted item to List and passes it to its GaugeChartActivity's a method; an item that
 * is not a List throws ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import java.util.List;

import rx.functions.Action1;

final class f implements Action1 {
  private final GaugeChartActivity activity;

  private f(GaugeChartActivity activity) {
    this.activity = activity;
  }

  public static Action1 a(GaugeChartActivity activity) {
    return new f(activity);
  }

  @Override
  public void call(Object o) {
    this.activity.a((List) o);
  }
}
