package com.obsavo.mobiledoctor.activitys.mine;

/**
 * Passes each value and axis to CoreSymptomChartActivity.access$5800 and returns its string.
 */
final class c implements com.github.mikephil.charting.b.e {
  private final CoreSymptomChartActivity activity;

  private c(CoreSymptomChartActivity activity) {
    this.activity = activity;
  }

  public static com.github.mikephil.charting.b.e a(CoreSymptomChartActivity activity) {
    return new c(activity);
  }

  @Override
  public String a(float value, com.github.mikephil.charting.components.a axis) {
    return CoreSymptomChartActivity.access$5800(activity, value, axis);
  }
}
