/*
 * Supplies MultiTypeAdapter with the type count, each position's holder class and enablement.
 */
package com.tortenor.applibrary.adapter;

public interface ItemTypeProvider {

    int getTypeCount();

    Class<? extends ItemHolder> getViewClass(int position);

    boolean isItemEnabled(int position);
}
