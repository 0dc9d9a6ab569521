package com.tortenor.applibrary.view.holder;

/**
 * Name of {@link Holder} used by the row holders.
 */
public abstract class BaseHolder<T> extends Holder<T> {
}
