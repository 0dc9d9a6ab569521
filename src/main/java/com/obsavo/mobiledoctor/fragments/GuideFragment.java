/*
 * Shows one onboarding page, whose image resource id comes from the arguments set by newInstance.
 * Only the page showing R.mipmap.guide_three shows the next button. Tapping it saves true under
 * "key_guide", opens the main screen with 0 and finishes the host activity. ButterKnife binds the
 * views in onCreateView and unbinds them in onDestroyView.
 */
package com.obsavo.mobiledoctor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortenor.applibrary.base.BaseFragment;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.MainActivity;

public class GuideFragment extends BaseFragment {

    private static final String KEY_TOP_IMG = "topImg";

    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.btnNext)
    ImageView btnNext;

    private int topImgRes = 0;
    private Unbinder unbinder;

    /**
     * Storing the image id in the arguments bundle keeps it available when the fragment is
     * recreated.
     */
    public static GuideFragment newInstance(int imgRes){
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TOP_IMG,imgRes);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void business(Context context) {
        // The arguments must come from newInstance; if the key is missing, getInt returns 0 and
        // the button stays hidden.
        topImgRes = getArguments().getInt(KEY_TOP_IMG);
        if (topImgRes == R.mipmap.guide_three) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.GONE);
        }
        ivTop.setImageResource(topImgRes);
        btnNext.setOnClickListener(v -> onNextClick(v));
    }

    void onNextClick(View v) {
        // The flag is saved before the main screen starts and this activity finishes.
        PreferenceUtils.saveBoolean(getActivity(), "key_guide", true);
        MainActivity.start(getActivity(), 0);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
