/*
 * Handles AdapterView item clicks by calling IntelGuideActivity.onScreenSelected with a list fixed
 * at creation plus all four click arguments.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class IntelGuideItemClickListener implements AdapterView.OnItemClickListener {
  private final IntelGuideActivity activity;

  /**
   * This is the raw List passed to create, stored without copying, so later changes to that same
   * list object are what onScreenSelected sees.
   */
  private final List items;

  private IntelGuideItemClickListener(IntelGuideActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.onScreenSelected(items, parent, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(IntelGuideActivity activity, List items) {
    return new IntelGuideItemClickListener(activity, items);
  }

  private static AdapterView.OnItemClickListener newInstance(IntelGuideActivity activity, List items) {
    return new IntelGuideItemClickListener(activity, items);
  }
}
