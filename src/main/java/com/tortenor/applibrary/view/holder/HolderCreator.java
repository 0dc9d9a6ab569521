package com.tortenor.applibrary.view.holder;

/**
 * Makes a new row holder for each row view the list builds.
 */
public interface HolderCreator<T> {

    Holder<T> createHolder();
}
