/*
 * Adapts CoreSymptomChartActivity's y-axis label method to the chart library's
 * IAxisValueFormatter, so the activity can give an axis a formatter object; instances come only
 * from the static factory a.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Passes each value and axis to CoreSymptomChartActivity.formatYLabel and returns its string.
 */
final class d implements IAxisValueFormatter {
  private final CoreSymptomChartActivity activity;

  private d(CoreSymptomChartActivity activity) {
    this.activity = activity;
  }

  public static IAxisValueFormatter a(CoreSymptomChartActivity activity) {
    return new d(activity);
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return activity.formatYLabel(value, axis);
  }
}
