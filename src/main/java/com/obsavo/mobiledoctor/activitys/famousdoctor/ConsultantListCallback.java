/*
 * Adapts an RxJava Action1 for FamousConsultantActivity. Each emitted value is cast to a List and
 * passed to showBanner on the activity given to create.
 */
package com.obsavo.mobiledoctor.activitys.famousdoctor;

import java.util.List;

final class ConsultantListCallback implements rx.functions.Action1 {

  private final FamousConsultantActivity activity;

  private ConsultantListCallback(FamousConsultantActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(FamousConsultantActivity activity) {
    return new ConsultantListCallback(activity);
  }

  @Override
  public void call(Object result) {
    activity.showBanner((List) result);

  }

}
