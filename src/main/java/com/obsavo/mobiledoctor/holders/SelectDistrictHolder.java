/*
 * Renders one province in a district picker: the province name, a selected marker shown only for
 * the selected item, and a divider. createView caches the three views, and bindData sets text and
 * visibility from a ProvinceCityBean. A null item leaves the row untouched.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.ProvinceCityBean;

public class SelectDistrictHolder  extends BaseHolder<ProvinceCityBean> {

    private TextView districtText,selectedText,lineView;

    @Override
    public View createView(LayoutInflater inflater) {
        View convertView = inflater.inflate(R.layout.common_select_district, null);
        districtText = (TextView) convertView.findViewById(R.id.districtTv);
        selectedText = (TextView) convertView.findViewById(R.id.selectedTv);
        lineView = (TextView) convertView.findViewById(R.id.line);
        return convertView;
    }

    @Override
    public void bindData(int position, ProvinceCityBean data) {
        if(data!=null){
            districtText.setText(CommonUtils.normalizeNullString(data.getProvinceName()));

            // The marker follows the bean's isSelected flag on every bind.
            if(data.isSelected()){
                selectedText.setVisibility(View.VISIBLE);
            }else {
                selectedText.setVisibility(View.GONE);
            }

            // The divider is hidden only for the first row, at position 0, and shown for all
            // others.
            if(position == 0){
                lineView.setVisibility(View.GONE);
            }else{
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
