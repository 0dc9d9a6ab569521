/*
 * Forwards a click on the view it is attached to straight to the owning HomeAdapter's
 * onArticleMoreClick, passing the clicked view along.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
  private final HomeAdapter owner;

  private FooterClickListener(HomeAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.onArticleMoreClick(view);
  }

  public static View.OnClickListener create(HomeAdapter owner) {
    return new FooterClickListener(owner);
  }
}
