/*
 * Adapts an Rx Action1 callback to P2PMessageFragment: each emitted value is cast to
 * ChaterInfoBean and handed to the fragment's applyDoctorInfo, and create is the only way to build
 * one.
 */
package com.obsavo.mobiledoctor.fragments.message;

import com.obsavo.mobiledoctor.response.ChaterInfoBean;

import rx.functions.Action1;

final class ChatterInfoAction implements Action1 {
  private final P2PMessageFragment fragment;

  private ChatterInfoAction(P2PMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object arg) {
    // An emitted value of any other type throws ClassCastException here.
    fragment.applyDoctorInfo((ChaterInfoBean) arg);
  }

  public static Action1 create(P2PMessageFragment fragment) {
    return new ChatterInfoAction(fragment);
  }
}
