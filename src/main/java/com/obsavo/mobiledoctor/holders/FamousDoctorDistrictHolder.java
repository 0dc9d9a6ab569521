/*
 * Binds one selectable district row: createView keeps the name text and the hook image, and
 * bindData writes the name and shows the hook only for a selected item. bindData reads the fields
 * createView assigns, so it must run after it.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.FamousDcGoodBean;

/**
 * 名医所属区域
 */

public class FamousDoctorDistrictHolder extends BaseHolder<FamousDcGoodBean.ItemsBean> {
    private TextView districtText;
    private ImageView hookImage2;
    private TextView hookImage;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.common_famous_doctor_district, null);
        districtText = ((TextView) view.findViewById(R.id.districtTv));
        // The hook image from R.id.hookImg is stored in hookImage2, the field bindData toggles.
        hookImage2 = ((ImageView) view.findViewById(R.id.hookImg));
        return view;
    }

    @Override
    public void bindData(int position, FamousDcGoodBean.ItemsBean itemsBean) {
        // A null item leaves the row as the previous bind left it.
        if (itemsBean != null) {
            districtText.setText(CommonUtils.normalizeNullString(itemsBean.getName()));
            // Setting GONE in the other branch keeps a recycled row from still showing an earlier
            // selection's hook.
            if (itemsBean.isSelect()) {
                hookImage2.setVisibility(View.VISIBLE);
            } else {
                hookImage2.setVisibility(View.GONE);
            }
        }
    }
}
