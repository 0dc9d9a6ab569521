/*
 * Adapts AdapterView item clicks to PsychologistOrganizationFragment.onOrganizationItemClick, so
 * the fragment receives each list click without implementing the listener interface itself.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;
import android.widget.AdapterView;

final class PsychologistOrganizationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The fragment is held by a strong reference, so it stays reachable for as long as the list
     * view holds this listener.
     */
    private final PsychologistOrganizationFragment fragment;

    private PsychologistOrganizationItemClickListener(PsychologistOrganizationFragment psychologistOrganizationFragment) {
        this.fragment = psychologistOrganizationFragment;
    }

    public static AdapterView.OnItemClickListener create(PsychologistOrganizationFragment psychologistOrganizationFragment) {
        return new PsychologistOrganizationItemClickListener(psychologistOrganizationFragment);
    }

    private static AdapterView.OnItemClickListener get(PsychologistOrganizationFragment psychologistOrganizationFragment) {
        return new PsychologistOrganizationItemClickListener(psychologistOrganizationFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Parameters go through unchanged and in order. No position check is done here, so the
        // fragment must handle header or footer positions if the list has them.
        this.fragment.onOrganizationItemClick(adapterView, view, i, j);
    }
}
