/*
 * Forwards list item clicks, with parent, view, position and id unchanged, to the
 * GaugeChartActivity it was built for; instances come only from the static factory a.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.view.View;
import android.widget.AdapterView;

final class e implements android.widget.AdapterView.OnItemClickListener {
  private final GaugeChartActivity activity;

  private e(GaugeChartActivity activity) {
    this.activity = activity;
  }

  public static android.widget.AdapterView.OnItemClickListener a(GaugeChartActivity activity) {
    return new e(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.activity.a(parent, view, position, id);
  }
}
