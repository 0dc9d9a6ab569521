/*
 * Forwards list item clicks to GaugeChartListActivity.onItemClick with the same parent, view,
 * position and id, so the activity keeps the handling while this object serves as the listener.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.view.View;
import android.widget.AdapterView;

final class h implements android.widget.AdapterView.OnItemClickListener {
  private final GaugeChartListActivity activity;

  private h(GaugeChartListActivity activity) {
    this.activity = activity;
  }

  public static android.widget.AdapterView.OnItemClickListener a(GaugeChartListActivity activity) {
    return new h(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.activity.onItemClick(parent, view, position, id);
  }
}
