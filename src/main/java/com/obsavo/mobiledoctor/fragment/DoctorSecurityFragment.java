/*
 * Shows the confidentiality agreement screen: onCreateView inflates the layout and keeps the rule
 * text view, and onActivityCreated sets the host activity's title to the security string through
 * the base class's mActivity.
 */
package com.obsavo.mobiledoctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsavo.frame.BaseFragment;
import com.obsavo.mobiledoctor.R;

/**
 * 保密协议 fragment
 *
 */
public class DoctorSecurityFragment extends BaseFragment {
    private TextView mDocRuleV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_doctor_security, null);
        mDocRuleV = (TextView) view.findViewById(R.id.doc_security_rule);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.updateTitle(R.string.security);
    }
}
