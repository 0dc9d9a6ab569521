/*
 * Shows each DiscoverDrugBean emitted by an RxJava stream through
 * SearchMedicineFragment.showDrugs.
 */
package com.obsavo.mobiledoctor.fragments;

import com.obsavo.mobiledoctor.response.DiscoverDrugBean;

import rx.functions.Action1;

final class SearchMedicineDrugAction implements Action1 {
    private final SearchMedicineFragment fragment;

    private SearchMedicineDrugAction(SearchMedicineFragment searchMedicineFragment) {
        this.fragment = searchMedicineFragment;
    }

    public static Action1 create(SearchMedicineFragment searchMedicineFragment) {
        return new SearchMedicineDrugAction(searchMedicineFragment);
    }

    private static Action1 get(SearchMedicineFragment searchMedicineFragment) {
        return new SearchMedicineDrugAction(searchMedicineFragment);
    }

    @Override
    public void call(Object object) {
        // A value of another type throws ClassCastException before the fragment is reached. null
        // passes the cast and reaches showDrugs, which then has to cope with it.
        this.fragment.showDrugs((DiscoverDrugBean) object);
    }
}
