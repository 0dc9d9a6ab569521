/*
 * Click listener bound to one share-grid cell: create stores the adapter and position, and each
 * click calls adapter.onItemClick with that position and the clicked view.
 */
package com.obsavo.mobiledoctor.utils;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final ShareHelper.ShareAdapter adapter;
    private final int position;

    private ItemClickListener(ShareHelper.ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ShareHelper.ShareAdapter adapter, int position) {
        return new ItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
