/*
 * Generated ButterKnife binder that assigns the fragment's chart and title fields from the
 * inflated view by id. unbind clears both fields and drops the target, and throws
 * IllegalStateException if called a second time.
 */
package com.obsavo.mobiledoctor.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.obsavo.mobiledoctor.R;

public class MedicationChartFragement_ViewBinding<T extends MedicationChartFragement> implements Unbinder {
  protected T target;

  @UiThread
  public MedicationChartFragement_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // field name appears in that error message.
    target.medicationChart = Utils.findRequiredViewAsType(source, R.id.medication_chart, "field 'medicationChart'", LineChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationChart = null;
    target.title = null;

    this.target = null;
  }
}
