/*
 * Forwards AdapterView item clicks, with parent, view, position and row id, to
 * PsychologistOrganizationActivity.openDetail.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;
import android.widget.AdapterView;

final class PsychologistOrganizationItemClickListener implements AdapterView.OnItemClickListener {
  private final PsychologistOrganizationActivity activity;

  private PsychologistOrganizationItemClickListener(PsychologistOrganizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The arguments go through in the order the framework supplies them: position is the row index
    // in the adapter and id is its row id.
    activity.openDetail(parent, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(PsychologistOrganizationActivity activity) {
    return new PsychologistOrganizationItemClickListener(activity);
  }

  private static AdapterView.OnItemClickListener newInstance(PsychologistOrganizationActivity activity) {
    return new PsychologistOrganizationItemClickListener(activity);
  }
}
