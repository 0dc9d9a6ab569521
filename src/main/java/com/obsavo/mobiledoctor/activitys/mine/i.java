package com.obsavo.mobiledoctor.activitys.mine;

import com.obsavo.mobiledoctor.response.OrderDrderBean;

import rx.functions.Action1;

/**
 * Passes each emitted item to GuaHaoActivity.showOrder. The item must be an OrderDrderBean.
 */
final class i implements Action1 {
  private final GuaHaoActivity activity;

  private i(GuaHaoActivity activity) {
    this.activity = activity;
  }

  public static Action1 a(GuaHaoActivity activity) {
    return new i(activity);
  }

  @Override
  public void call(Object o) {
    this.activity.showOrder((OrderDrderBean) o);
  }
}
