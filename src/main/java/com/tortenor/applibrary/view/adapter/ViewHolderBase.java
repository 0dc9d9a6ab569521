package com.tortenor.applibrary.view.adapter;

import com.tortenor.applibrary.view.holder.Holder;

/**
 * Name of {@link Holder} used by the row holders.
 */
public abstract class ViewHolderBase<T> extends Holder<T> {
}
