package com.tortenor.applibrary.view.adapter;

import com.tortenor.applibrary.view.holder.HolderCreator;

/**
 * Name of {@link CommonAdapter} used by the screens.
 */
public class ListViewDataAdapter<T> extends CommonAdapter<T> {

    public ListViewDataAdapter() {
    }

    public ListViewDataAdapter(HolderCreator<T> creator) {
        super(creator);
    }
}
