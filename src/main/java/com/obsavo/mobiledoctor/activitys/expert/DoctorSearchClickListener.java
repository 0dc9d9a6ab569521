/*
 * Binds a fixed keyword to a click: each click calls DoctorSearchActivity.applyLabelKeyword with
 * that keyword and the clicked view.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.view.View;

final class DoctorSearchClickListener implements View.OnClickListener {
  private final DoctorSearchActivity activity;

  /**
   * Captured at creation, so there is one listener per keyword; for example, a label given
   * create(activity, k) always applies k when clicked.
   */
  private final String keyword;

  private DoctorSearchClickListener(DoctorSearchActivity activity, String keyword) {
    this.activity = activity;
    this.keyword = keyword;
  }

  @Override
  public void onClick(View view) {
    activity.applyLabelKeyword(keyword, view);
  }

  public static View.OnClickListener create(DoctorSearchActivity activity, String keyword) {
    return new DoctorSearchClickListener(activity, keyword);
  }

  private static View.OnClickListener newInstance(DoctorSearchActivity activity, String keyword) {
    return new DoctorSearchClickListener(activity, keyword);
  }
}
