/*
 * Callbacks MultiTypeAdapter sends to holders on view recycling and on pause.
 */
package com.tortenor.applibrary.adapter;

public interface ItemLifecycle {

    void onRecycled();

    void onPaused();
}
