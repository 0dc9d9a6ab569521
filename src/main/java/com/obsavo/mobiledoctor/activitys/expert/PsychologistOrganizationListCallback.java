/*
 * RxJava Action1 that casts each emitted value to PsychologistOrganizationListBean and passes it
 * to PsychologistOrganizationActivity.showList.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.PsychologistOrganizationListBean;

import rx.functions.Action1;

final class PsychologistOrganizationListCallback implements Action1 {
  /**
   * Fixed at construction, so results always land on this activity.
   */
  private final PsychologistOrganizationActivity activity;

  private PsychologistOrganizationListCallback(PsychologistOrganizationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // A value of another type throws ClassCastException here and showList is not reached; null
    // passes the cast.
    activity.showList((PsychologistOrganizationListBean) value);
  }

  public static Action1 create(PsychologistOrganizationActivity activity) {
    return new PsychologistOrganizationListCallback(activity);
  }

  private static Action1 newInstance(PsychologistOrganizationActivity activity) {
    return new PsychologistOrganizationListCallback(activity);
  }
}
