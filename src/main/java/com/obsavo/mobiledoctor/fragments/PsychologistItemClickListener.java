/*
 * Adapts AdapterView item clicks to PsychologistNewFragment.onDoctorItemClick.
 */
package com.obsavo.mobiledoctor.fragments;

import android.view.View;
import android.widget.AdapterView;

final class PsychologistItemClickListener implements AdapterView.OnItemClickListener {
    private final PsychologistNewFragment fragment;

    private PsychologistItemClickListener(PsychologistNewFragment psychologistNewFragment) {
        this.fragment = psychologistNewFragment;
    }

    public static AdapterView.OnItemClickListener create(PsychologistNewFragment psychologistNewFragment) {
        return new PsychologistItemClickListener(psychologistNewFragment);
    }

    private static AdapterView.OnItemClickListener get(PsychologistNewFragment psychologistNewFragment) {
        return new PsychologistItemClickListener(psychologistNewFragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // All arguments go through unchanged: adapter view, row view, position i and row id j. The
        // fragment can resolve the clicked entry from them, for example with
        // adapterView.getItemAtPosition(i).
        this.fragment.onDoctorItemClick(adapterView, view, i, j);
    }
}
