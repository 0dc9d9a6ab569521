/*
 * Rx Action1 bound to a SideEffectActivity. It casts each emitted value to a raw List and passes
 * it to activity.showSideEffects; a non-List value throws ClassCastException.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import java.util.List;

import rx.functions.Action1;

final class SideEffectListAction implements Action1 {
  private final SideEffectActivity activity;

  private SideEffectListAction(SideEffectActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SideEffectActivity activity) {
    return wrap(activity);
  }

  private static Action1 wrap(SideEffectActivity activity) {
    return new SideEffectListAction(activity);
  }

  @Override
  public void call(Object result) {
    activity.showSideEffects((List) result);
  }
}
