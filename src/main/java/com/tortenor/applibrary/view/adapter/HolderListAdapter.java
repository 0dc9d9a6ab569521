package com.tortenor.applibrary.view.adapter;

/**
 * Name of {@link CommonAdapter} used by the screens.
 */
public class HolderListAdapter<T> extends CommonAdapter<T> {
}
