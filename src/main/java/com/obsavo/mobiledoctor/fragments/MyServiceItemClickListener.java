/*
 * Adapts AdapterView item clicks to MyServiceNewFragment.onOrderItemClick.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;
import android.widget.AdapterView;

final class MyServiceItemClickListener implements AdapterView.OnItemClickListener {
    private final MyServiceNewFragment fragment;

    private MyServiceItemClickListener(MyServiceNewFragment myServiceNewFragment) {
        this.fragment = myServiceNewFragment;
    }

    public static AdapterView.OnItemClickListener create(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceItemClickListener(myServiceNewFragment);
    }

    private static AdapterView.OnItemClickListener get(MyServiceNewFragment myServiceNewFragment) {
        return new MyServiceItemClickListener(myServiceNewFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // All four values are forwarded unchanged: the adapter view, the clicked row view,
        // position i and row id j. With these, the fragment can look up the row through
        // adapterView and i.
        this.fragment.onOrderItemClick(adapterView, view, i, j);
    }
}
