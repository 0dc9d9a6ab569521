/*
 * Adapts AdapterView long presses to MyServiceNewFragment.onOrderItemLongClick.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;
import android.widget.AdapterView;

final class MyServiceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final MyServiceNewFragment fragment;

    private MyServiceItemLongClickListener(MyServiceNewFragment myServiceNewFragment) {
        this.fragment = myServiceNewFragment;
    }

    public static AdapterView.OnItemLongClickListener create(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceItemLongClickListener(myServiceNewFragment);
    }

    private static AdapterView.OnItemLongClickListener get(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceItemLongClickListener(myServiceNewFragment);
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // The fragment's boolean is returned to Android unchanged. true marks the long press as
        // consumed, and false leaves it unconsumed so the framework carries on with its default
        // handling.
        return this.fragment.onOrderItemLongClick(adapterView, view, i, j);
    }
}
