package com.tortenor.applibrary.view.adapter;

/**
 * Name of {@link com.tortenor.applibrary.view.holder.HolderCreator} used by the screens.
 */
public interface HolderCreator<T> extends com.tortenor.applibrary.view.holder.HolderCreator<T> {
}
