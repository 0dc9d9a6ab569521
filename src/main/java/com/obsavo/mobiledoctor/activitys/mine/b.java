package com.obsavo.mobiledoctor.activitys.mine;

import com.obsavo.mobiledoctor.response.CoreChartBean;

import rx.functions.Action1;

/**
 * Sends each emitted item to CoreSymptomChartActivity.showChart. Anything other than a
 * CoreChartBean fails the cast.
 */
final class b implements Action1 {
  private final CoreSymptomChartActivity activity;

  private b(CoreSymptomChartActivity activity) {
    this.activity = activity;
  }

  public static Action1 a(CoreSymptomChartActivity activity) {
    return new b(activity);
  }

  @Override
  public void call(Object o) {
    activity.showChart((CoreChartBean) o);
  }
}
