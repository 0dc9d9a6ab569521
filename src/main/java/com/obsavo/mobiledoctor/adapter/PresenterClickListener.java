/*
 * Adapts HomeAdapter.onMenuItem3Click to a View.OnClickListener, passing on each click together
 * with the clicked view. Because the constructor is private, other classes get instances only
 * through create.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {
  private final HomeAdapter presenter;

  private PresenterClickListener(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View view) {
    presenter.onMenuItem3Click(view);
  }

  public static View.OnClickListener create(HomeAdapter presenter) {
    return new PresenterClickListener(presenter);
  }
}
