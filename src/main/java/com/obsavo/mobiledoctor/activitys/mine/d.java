package com.obsavo.mobiledoctor.activitys.mine;

/**
 * Passes each value and axis to CoreSymptomChartActivity.access$6800 and returns its string.
 */
final class d implements com.github.mikephil.charting.b.e {
  private final CoreSymptomChartActivity activity;

  private d(CoreSymptomChartActivity activity) {
    this.activity = activity;
  }

  public static com.github.mikephil.charting.b.e a(CoreSymptomChartActivity activity) {
    return new d(activity);
  }

  @Override
  public String a(float value, com.github.mikephil.charting.components.a axis) {
    return CoreSymptomChartActivity.access$6800(activity, value, axis);
  }
}
