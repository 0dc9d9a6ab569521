/*
 * ButterKnife binding that finds the LineChart, the title TextView and the EmptyView in the root
 * view and assigns them to the activity, throwing if any is missing or has another type; unbind
 * nulls them and drops the activity reference.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortenor.applibrary.view.custom.EmptyView;
import com.github.mikephil.charting.charts.LineChart;
import com.obsavo.mobiledoctor.R;

public class CoreSymptomChartActivity_ViewBinding<T extends CoreSymptomChartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoreSymptomChartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.coreChart = Utils.findRequiredViewAsType(source, R.id.core_chart, "field 'coreChart'", LineChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType checks the class, so a layout that puts another view type at these
    // ids fails here rather than later.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coreChart = null;
    target.title = null;
    target.emptyView = null;

    this.target = null;
  }
}
