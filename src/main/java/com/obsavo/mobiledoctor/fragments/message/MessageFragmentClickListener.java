/*
 * Forwards every click on the view it is attached to into P2PMessageFragment.openDoctorDetail,
 * passing the clicked view along; instances are built only through create.
 */
package com.obsavo.mobiledoctor.fragments.message;

import android.view.View;

final class MessageFragmentClickListener implements android.view.View.OnClickListener {
  private final P2PMessageFragment fragment;

  private MessageFragmentClickListener(P2PMessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openDoctorDetail(view);
  }

  public static View.OnClickListener create(P2PMessageFragment fragment) {
    return new MessageFragmentClickListener(fragment);
  }
}
