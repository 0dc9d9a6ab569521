/*
 * Shows one schedule entry of a medication reminder as its time and its dosage in milligrams.
 * createView looks up the views, and bind fills them, skipping a null entry.
 */
package com.obsavo.mobiledoctor.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.view.holder.BaseHolder;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.response.UseMedicineRemindDetailBean;

public class UseMedicineTimeHolder extends BaseHolder<UseMedicineRemindDetailBean.SchedulesBean> {


    private TextView timeView;

    private TextView valueView;

    private ImageView deleteImage;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.common_usemedicine_time_item, null);
        deleteImage = (ImageView) view.findViewById(R.id.deleteImg);
        timeView = (TextView) view.findViewById(R.id.timeTv);
        valueView = (TextView) view.findViewById(R.id.valueTv);
        return view;
    }

    @Override
    public void bind(int position, UseMedicineRemindDetailBean.SchedulesBean data) {
        if (data != null) {
            timeView.setText(CommonUtils.normalizeNullString(data.getTime()));
            // The dosage is concatenated with an empty string and a fixed mg suffix, so a dosage
            // that prints as 5 shows as 5mg.
            valueView.setText(""+data.getDosage()+"mg");
        }

    }
}
