package com.tortenor.applibrary.view.adapter;

import com.tortenor.applibrary.view.holder.HolderCreator;

/**
 * Name of {@link CommonAdapter} used by the screens.
 */
public class HolderAdapter<T> extends CommonAdapter<T> {

    public HolderAdapter() {
    }

    public HolderAdapter(HolderCreator<T> creator) {
        super(creator);
    }
}
