package com.obsavo.mobiledoctor.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsavo.frame.BaseFragment;

/**
 * The doctor detail's third page (the doctor's union); the older server gives it no data.
 */
public class DoctorUnionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(getActivity());
    }
}
