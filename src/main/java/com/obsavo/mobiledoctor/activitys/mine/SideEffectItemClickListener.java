/*
 * AdapterView item-click listener bound to a SideEffectActivity. create wraps the activity, and
 * each tap forwards parent, view, position and row id unchanged to activity.openDetail, which acts
 * on the chosen row.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.view.View;
import android.widget.AdapterView;

final class SideEffectItemClickListener implements AdapterView.OnItemClickListener {
  private final SideEffectActivity activity;

  private SideEffectItemClickListener(SideEffectActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(SideEffectActivity activity) {
    return wrap(activity);
  }

  private static AdapterView.OnItemClickListener wrap(SideEffectActivity activity) {
    return new SideEffectItemClickListener(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    activity.openDetail(parent, view, position, id);
  }
}
