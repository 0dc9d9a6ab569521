/*
 * Action1 that casts each received value to DoctorListDataBean.ItemsBean and delivers it to
 * ExpertDetailActivity.onDoctorLoaded.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import com.obsavo.mobiledoctor.response.DoctorListDataBean;

import rx.functions.Action1;

final class ExpertDetailItemCallback implements Action1 {
  private final ExpertDetailActivity activity;

  private ExpertDetailItemCallback(ExpertDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // A value of another type fails the cast with ClassCastException before the activity is
    // reached, and null goes through unchanged.
    activity.onDoctorLoaded((DoctorListDataBean.ItemsBean) value);
  }

  public static Action1 create(ExpertDetailActivity activity) {
    return new ExpertDetailItemCallback(activity);
  }

  private static Action1 newInstance(ExpertDetailActivity activity) {
    return new ExpertDetailItemCallback(activity);
  }
}
