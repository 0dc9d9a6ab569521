/*
 * Shared stateless Action1 that casts each emitted value to Boolean and passes it to the static
 * RegisteredActivity.onRegisterResult; it holds no activity reference.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import rx.functions.Action1;

final class RegisteredResultAction implements Action1 {
  private static final RegisteredResultAction instance = new RegisteredResultAction();

  private RegisteredResultAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object result) {
    RegisteredActivity.onRegisterResult((Boolean) result);
  }
}
