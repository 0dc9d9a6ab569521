/*
 * A shared Rx Action1 that casts each emitted value to String and passes it to the static
 * P2PMessageFragment.handleStringResult.
 */
package com.obsavo.mobiledoctor.fragments.message;

import rx.functions.Action1;

final class StringAction implements Action1 {
  /**
   * One instance is enough because the action holds no state.
   */
  private static final StringAction INSTANCE = new StringAction();

  private StringAction() {
  }

  @Override
  public void call(Object arg) {
    P2PMessageFragment.handleStringResult((String) arg);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
