/*
 * Holds one GaugeChartBean and answers each call to a with the string that
 * ChartListAdapter.access$5800 returns for that bean, the value and the axis.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.obsavo.mobiledoctor.response.GaugeChartBean;

final class g implements com.github.mikephil.charting.b.e {
  private final GaugeChartBean bean;

  private g(GaugeChartBean bean) {
    this.bean = bean;
  }

  public static com.github.mikephil.charting.b.e a(GaugeChartBean bean) {
    return new g(bean);
  }

  @Override
  public String a(float value, com.github.mikephil.charting.components.a axis) {
    return GaugeChartActivity.ChartListAdapter.access$5800(bean, value, axis);
  }
}
