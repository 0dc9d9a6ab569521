/*
 * Shows an advertisement image in an untitled dialog and opens the advertised page when the image
 * is tapped. newInstance stores an AdvBean in the arguments, and getAdvBean reads it back on each
 * use, so the fragment must be created through newInstance or those reads throw. ButterKnife binds
 * the two views in onCreateView; onActivityCreated then loads the bean's popup image with Fresco
 * and wires the clicks. The close icon dismisses the dialog.
 */
package com.obsavo.mobiledoctor.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.obsavo.mobiledoctor.response.AdvBean;

public class MainPagePopupFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.closeTv)
    ImageView closeTv;
    @BindView(R.id.adv_image)
    SimpleDraweeView advImage;


    /**
     * Argument key under which newInstance stores the whole AdvBean.
     */
    public static final String ARG_ADV = "url";

    public static MainPagePopupFragment newInstance(AdvBean advBean) {
        MainPagePopupFragment fragment = new MainPagePopupFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADV, advBean);
        fragment.setArguments(args);
        return fragment;
    }

    private AdvBean getAdvBean() {
        return (AdvBean) (getArguments().getSerializable(ARG_ADV));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;

        // setStyle takes effect only if it is called before the dialog is built, which is why it
        // runs in onCreate.
        setStyle(style, R.style.myDialogTheme_transparent);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the title is removed before
        // the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_mainpage_popup, container);
        // Fills closeTv and advImage through MainPagePopupFragment_ViewBinding; both are first
        // used in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        closeTv.setOnClickListener(this);
        advImage.setOnClickListener(this);
        // The image shown comes from getPopUpUrl, while a tap opens getUrl.
        FrescoUtils.loadImage(getAdvBean().getPopUpUrl(), advImage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeTv:
                this.dismiss();
                break;
            case R.id.adv_image:
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back.
                H5WebActivity.start2(getActivity(), getAdvBean().getUrl(), getAdvBean().getTitle());
                break;
        }
    }
}
