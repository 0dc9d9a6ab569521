/*
 * Adapts AdapterView item clicks to SearchMedicineFragment.onDrugItemClick.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;
import android.widget.AdapterView;

final class SearchMedicineItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchMedicineFragment fragment;

    private SearchMedicineItemClickListener(SearchMedicineFragment searchMedicineFragment) {
        this.fragment = searchMedicineFragment;
    }

    public static AdapterView.OnItemClickListener create(SearchMedicineFragment searchMedicineFragment) {
        return new SearchMedicineItemClickListener(searchMedicineFragment);
    }

    private static AdapterView.OnItemClickListener get(SearchMedicineFragment searchMedicineFragment) {
        return new SearchMedicineItemClickListener(searchMedicineFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Adapter view, row view, position i and row id j are forwarded unchanged. This listener
        // returns nothing and stores nothing between calls, so every click reaches the fragment
        // once.
        this.fragment.onDrugItemClick(adapterView, view, i, j);
    }
}
