/*
 * Keeps an article holder and its bind-time position, so a later click calls the owning
 * HomeAdapter's onArticleItemClick with both of them plus the clicked view.
 */
package com.obsavo.mobiledoctor.adapter;

import android.view.View;

final class ItemActionClickListener implements View.OnClickListener {
  private final HomeAdapter owner;
  private final HomeAdapter.ArticleViewHolder item;
  private final int position;

  private ItemActionClickListener(HomeAdapter owner, HomeAdapter.ArticleViewHolder item,
      int position) {
    this.owner = owner;
    this.item = item;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    owner.onArticleItemClick(item, position, view);
  }

  public static View.OnClickListener create(HomeAdapter owner, HomeAdapter.ArticleViewHolder item,
      int position) {
    // Static factory, the only way to build one because the constructor is private.
    return new ItemActionClickListener(owner, item, position);
  }
}
