/*
 * Shows the revenue screen with text views for total revenue and order count, and five tappable
 * areas: history, problem solutions, and the phone, video and face sections. The fragment
 * registers itself as the click listener for all five, passes each click to BaseFragment.onClick,
 * and then switches on the view id. onActivityCreated sets the revenue title once the host
 * activity exists.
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
 * @desc 我的收入 fragment
 */
public class MyRevenueFragment extends BaseFragment {
    private TextView mTotalRevenueV;
    private TextView mOrderNumV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_revenue, null);
        mTotalRevenueV = (TextView) view.findViewById(R.id.total_revenue);
        mOrderNumV = (TextView) view.findViewById(R.id.order_num);
        view.findViewById(R.id.see_history).setOnClickListener(this);
        view.findViewById(R.id.problem_solution).setOnClickListener(this);
        view.findViewById(R.id.phone_l).setOnClickListener(this);
        view.findViewById(R.id.video_l).setOnClickListener(this);
        view.findViewById(R.id.face_l).setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.updateTitle(R.string.revenue_info);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, so any shared click behavior runs before this
        // switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.see_history:
                break;
            case R.id.problem_solution:
                break;
            case R.id.phone_l:
                break;
            case R.id.video_l:
                break;
            case R.id.face_l:
                break;

        }
    }
}
