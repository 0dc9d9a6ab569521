/*
 * Binds one city entry of a province/city selection list to a row view. initView inflates the row
 * layout and caches its three text views in fields. setData uses those cached views, so it works
 * only after initView has run. It writes the city name, shows the selection mark only for a
 * selected city, and hides the divider on the first row.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;

public class CitySelectHolder extends BaseHolder<ProvinceCityBean.CitysBean> {

    private TextView districtName;
    private TextView selectedMark;
    private TextView divider;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_select_district, null);

        districtName = view.findViewById(R.id.districtTv);
        selectedMark = view.findViewById(R.id.selectedTv);
        divider = view.findViewById(R.id.line);

        return view;

    }

    @Override
    public void setData(int position, ProvinceCityBean.CitysBean data) {

        if(data != null){
            districtName.setText(CommonUtils.normalizeNullString(data.getCityName()));

            if(data.isSelected()){
                selectedMark.setVisibility(View.VISIBLE);
            }else {
                selectedMark.setVisibility(View.GONE);
            }
            // Only position 0 drops the divider, so rows 1, 2 and 3 all show it.
            if(position == 0){
                divider.setVisibility(View.GONE);
            }else {
                divider.setVisibility(View.VISIBLE);
            }


        }

    }
}
