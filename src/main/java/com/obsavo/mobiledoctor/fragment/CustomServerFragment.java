/*
 * Builds the online customer-service screen with a phone-number field, a problem field and a
 * submit button, and sets the screen title once the activity exists. The fragment itself listens
 * for the submit button and passes each click to BaseFragment.onClick before its own switch runs.
 */
package com.obsavo.mobiledoctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obsavo.frame.BaseFragment;
import com.obsavo.mobiledoctor.R;

/**
 * 在线客服 界面
 *
 */
public class CustomServerFragment extends BaseFragment {
    private EditText mPhoneNumV;
    private EditText mProblemV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.frag_custom_server, null);
        mPhoneNumV = (EditText) view.findViewById(R.id.phont_num_et);
        mProblemV = (EditText) view.findViewById(R.id.problem_et);
        view.findViewById(R.id.commit_problem_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.updateTitle(R.string.online_custom_server);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.commit_problem_btn:
                break;
        }
    }
}
